/*
 * Dialog button listener that closes the dialog it was clicked in, whatever the button.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

// 다이얼로그를 닫기만 하는 클릭 리스너.
object DialogDismissClickListenerB : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
