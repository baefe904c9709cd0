package com.telbemex.siwonlectureroom.ui.myclass

import android.content.DialogInterface

/**
 * Ignores the button press. The join-required alert uses it.
 */
internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
