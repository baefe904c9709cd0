/*
 * Dismiss listener for HomeFragment's push event popup; it does nothing.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object LoginPopupDismissListener: DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
