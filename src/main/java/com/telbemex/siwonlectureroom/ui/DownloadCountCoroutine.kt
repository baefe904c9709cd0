/*
 * Reads the signed-in member's download count from the download database and shows it as text in
 * the view model's content field. The database read runs on the thread that calls run; only the
 * view-model update is posted to the UI thread.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.util.AppLogger

// 다운로드 카운트를 조회 후 runOnUiThread 로 viewModel.content 업데이트.
class DownloadCountCoroutine(
    private val activity: NewMainActivity
) {

    fun run() {
        // Stops silently when the application is not a TelbeMexApp.
        val app = activity.application as? TelbeMexApp ?: return
        val downloadLectureDao = app.downloadDatabase.downloadLectureDao()
        val row = app.member
        // With no member, the count is queried with an empty id.
        var downloadCount = downloadLectureDao.getDownloadCount(row?.id ?: "")
        AppLogger.helper.debug("DEV", "downloadCount = $downloadCount")
        activity.runOnUiThread {
            // 0 이하면 카운트 표시를 비운다
            if (downloadCount > 0) {
                val viewModel = getViewModel(activity)
                if (viewModel != null && viewModel.content != null) {
                    viewModel.content!!.set(downloadCount.toString())
                }
            } else {
                val viewModel2 = getViewModel(activity)
                if (viewModel2 != null && viewModel2.content != null) {
                    viewModel2.content!!.set("")
                }
            }
        }
    }
}
