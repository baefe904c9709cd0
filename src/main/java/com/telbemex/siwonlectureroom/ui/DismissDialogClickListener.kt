/*
 * Dismisses the clicked dialog, whichever button was pressed.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object DismissDialogClickListener : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}
}
