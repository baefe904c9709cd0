/*
 * Callbacks for opening a DownloadLecture, for a cleared selection and for a plain update.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture

interface DownloadLectureListener {
    fun onLectureOpen(lecture: DownloadLecture)
    fun onSelectionCleared()
    fun onUpdate()
}
