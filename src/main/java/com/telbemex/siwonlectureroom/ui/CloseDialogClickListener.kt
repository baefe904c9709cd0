/*
 * Dismisses the dialog it is attached to when any of its buttons is clicked.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object CloseDialogClickListener : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}
}
