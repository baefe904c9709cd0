/*
 * Dismiss listener that takes no action when its dialog closes.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object NoOpDismissListenerThree : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
