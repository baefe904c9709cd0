/*
 * Click listener shared as a singleton that just closes whichever dialog button was pressed.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
