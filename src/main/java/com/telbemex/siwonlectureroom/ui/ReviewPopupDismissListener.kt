/*
 * Empty dismiss listener for the date-gated review popup in HomeFragment.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object ReviewPopupDismissListener: DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
