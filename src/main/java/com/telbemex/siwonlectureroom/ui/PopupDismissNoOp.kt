/*
 * Dismiss listener that takes no action when a dialog is dismissed.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object PopupDismissNoOp : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {}
}
