/*
 * Dialog click handler that dismisses the dialog whichever button was pressed.
 */
package com.telbemex.player.ui

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
