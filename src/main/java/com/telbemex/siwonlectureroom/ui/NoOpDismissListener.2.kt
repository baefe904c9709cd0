package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

/**
 * Dismiss listener that ignores the event; dismissing triggers nothing further.
 */
object NoOpDismissListener : DialogInterface.OnDismissListener {
	override fun onDismiss(dialog: DialogInterface?) {
	}
}
