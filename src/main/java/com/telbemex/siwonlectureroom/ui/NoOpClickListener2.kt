/*
 * Click listener that does nothing, whichever dialog button is pressed.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object NoOpClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
