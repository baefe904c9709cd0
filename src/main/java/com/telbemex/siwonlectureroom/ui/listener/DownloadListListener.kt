/*
 * Delivers a DownloadLecture list together with a flag named isDownload.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture

interface DownloadListListener {
    fun onDownloadListLoaded(isDownload: Boolean, downloadList: List<DownloadLecture>)
}
