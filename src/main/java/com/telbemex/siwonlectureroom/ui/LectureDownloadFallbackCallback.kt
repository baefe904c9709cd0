package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.ui.listener.DownloadListListener
import kotlin.jvm.internal.Ref.IntRef

/**
 * Opens the course list for the lecture at indexRef in parent's list. It uses holder.name as
 * course name and title, and passes a duration of 0.
 */
class LectureDownloadFallbackCallback(private val indexRef: IntRef, private val checked: Boolean, private val parent: DeviceCheckCallback) : DownloadListListener {
    override fun onDownloadListLoaded(success: Boolean, list: List<DownloadLecture>) {
        // A failed load skips only the merge of downloaded entries. The course list still opens.
        if (success) {
            NewMainActivity.onLecturesLoaded(parent.holder.activity, parent.lecture.lecture, list)
        }

        parent.holder.activity.runOnUiThread {
            val activity = parent.holder.activity
            // indexRef.element must be a valid index into parent.lecture.lecture, otherwise this
            // throws on the UI thread.
            val lectureSno = parent.lecture.lecture[indexRef.element].lectureSno
            val cno = parent.lecture.lecture[indexRef.element].cno
            val courseName = parent.holder.name
            val lname = parent.lecture.lecture[indexRef.element].lname
            val vodlink = parent.lecture.lecture[indexRef.element].vodlink
            val courseTitle = parent.holder.name
            val lectureList = parent.lecture.lecture
            val person = parent.lecture.contents.person
            val img = parent.lecture.contents.img
            val userinfo = parent.lecture.userinfo
            val edate = userinfo?.edate ?: ""
            val examOn = !parent.lecture.userinfo.examState.equals(Consts.ExamStatus.TYPE_FAIL.type, ignoreCase = true)
            NewMainActivity.openCourseList(activity, lectureSno, cno, courseName, lname, vodlink, courseTitle, checked, lectureList, 0L, person, img, edate, null, false, null, examOn)
        }
    }
}
