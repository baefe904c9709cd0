/*
 * Click listener shared by error dialogs that only dismisses the dialog.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object ErrorPopupOkListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        dialog?.dismiss()

    }
}
