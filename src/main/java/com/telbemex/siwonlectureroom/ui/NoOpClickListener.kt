package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

// 아무 동작도 하지 않는 클릭 리스너.
object NoOpClickListener : android.content.DialogInterface.OnClickListener {
    /**
     * Leaves the dialog open for any button; dialog may be null.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // 의도된 빈 구현
    }
}
