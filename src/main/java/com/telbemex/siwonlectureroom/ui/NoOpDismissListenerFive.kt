/*
 * Dismiss listener with an empty body; dismissing triggers no action.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object NoOpDismissListenerFive : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
