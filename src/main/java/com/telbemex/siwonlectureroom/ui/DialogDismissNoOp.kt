/*
 * Dismiss listener whose callback ignores the dialog and does nothing.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object DialogDismissNoOp : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {}
}
