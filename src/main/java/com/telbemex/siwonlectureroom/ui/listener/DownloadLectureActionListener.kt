/*
 * Per-row callbacks for DownloadLecture items (click, select and delete), each carrying the row's
 * position.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture

interface DownloadLectureActionListener {
    fun onItemClick(downloadLecture: DownloadLecture, position: Int)
    fun onItemSelect(downloadLecture: DownloadLecture, position: Int)
    fun onItemDelete(downloadLecture: DownloadLecture, position: Int)
}
