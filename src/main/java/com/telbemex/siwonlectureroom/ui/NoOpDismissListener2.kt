/*
 * Dismiss listener that ignores the dismissal, for dialogs needing one.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object NoOpDismissListener2 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
