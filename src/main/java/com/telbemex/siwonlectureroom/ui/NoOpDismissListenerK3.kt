package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

// 동작 없음 — 다이얼로그 닫힘 시 아무것도 하지 않는다. NoOpDismissListener 와 같은 패턴.
object NoOpDismissListenerK3 : android.content.DialogInterface.OnDismissListener {
    /**
     * Nothing to do when the dialog closes; dialog may be null.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // 의도된 빈 구현
    }
}
