package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.ui.listener.DownloadListListener

/**
 * Opens the course list for the lecture at index in parent's list. It uses parent.name as
 * course name and title, and passes a duration of 0.
 */
class LectureDownloadFallbackCallback(private val index: Int, private val checked: Boolean, private val parent: DeviceCheckCallback) : DownloadListListener {
    override fun onDownloadListLoaded(success: Boolean, list: List<DownloadLecture>) {
        // A failed load skips only the merge of downloaded entries. The course list still opens.
        if (success) {
            NewMainActivity.onLecturesLoaded(parent.parent.activity, parent.result.lecture, list)
        }

        parent.parent.activity.runOnUiThread {
            val activity = parent.parent.activity
            // index must be a valid index into parent.result.lecture, otherwise this
            // throws on the UI thread.
            val lectureSno = parent.result.lecture[index].lectureSno
            val cno = parent.result.lecture[index].cno
            val courseName = parent.parent.name
            val lname = parent.result.lecture[index].lname
            val vodlink = parent.result.lecture[index].vodlink
            val courseTitle = parent.parent.name
            val lectureList = parent.result.lecture
            val person = parent.result.contents.person
            val img = parent.result.contents.img
            val userinfo = parent.result.userinfo
            val edate = userinfo?.edate ?: ""
            val examOn = !parent.result.userinfo.examState.equals(Consts.ExamStatus.TYPE_FAIL.type, ignoreCase = true)
            NewMainActivity.openCourseList(activity, lectureSno, cno, courseName, lname, vodlink, courseTitle, checked, lectureList, 0L, person, img, edate, null, false, null, examOn)
        }
    }
}
