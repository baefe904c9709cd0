/*
 * Dismiss listener that does nothing, for dialogs that need no action on close.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.content.DialogInterface

internal object NoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {}
}
