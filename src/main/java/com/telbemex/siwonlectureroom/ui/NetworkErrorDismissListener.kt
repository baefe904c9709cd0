/*
 * No-op dismiss listener; closing the dialog this way triggers nothing.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

internal object NetworkErrorDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
