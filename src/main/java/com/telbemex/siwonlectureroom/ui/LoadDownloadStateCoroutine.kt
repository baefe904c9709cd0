package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.ui.listener.DownloadListListener

// 로그인 아이디가 있을 때 해당 코스의 다운로드 상태 리스트를 DB 에서 조회해 리스너에 전달한다.
class LoadDownloadStateCoroutine(
    private val app: TelbeMexApp,
    private val activity: NewMainActivity,
    private val cno: String,
    private val listener: DownloadListListener
) {

    fun run() {
        val loginId = activity.loginId
        // Without a login id, no query runs and the listener is never called.
        if (loginId != null) {
            val downloadLectureListAll = app.downloadDatabase.downloadLectureDao().getDownloadStateAllListByCno(cno, loginId)
            // Always reports success once the query returns.
            listener.onDownloadListLoaded(true, downloadLectureListAll)
        }
    }
}
