package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

/**
 * Same as NoOpDismissListener: the dismiss event is ignored entirely.
 */
object NoOpDismissListener2 : DialogInterface.OnDismissListener {
	override fun onDismiss(dialog: DialogInterface?) {
	}
}
