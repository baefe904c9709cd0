/*
 * When the download list arrives, this merges it into the lecture list if loading succeeded.
 * Whether or not it succeeded, it then opens the course list for the given lecture on the UI
 * thread. The lecture list, contents and user data come from the DeviceCheckCallback parent's
 * result, and the activity comes from that parent's own parent.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.ui.listener.DownloadListListener

/**
 * Opens the course list for one lecture after the download list loads. Course name and title both
 * come from courseName, and the resume point from duration.
 */
class LectureDownloadCallback(private val lecture: DetailLecture, private val courseName: String, private val checked: Boolean, private val duration: Long, private val parent: DeviceCheckCallback) : DownloadListListener {
    override fun onDownloadListLoaded(success: Boolean, list: List<DownloadLecture>) {
        if (success) {
            NewMainActivity.onLecturesLoaded(parent.parent.activity, parent.result.lecture, list)
        }

        parent.parent.activity.runOnUiThread {
            val activity = parent.parent.activity
            val lectureSno = lecture.lectureSno
            val cno = lecture.cno
            val lname = lecture.lname
            val vodlink = lecture.vodlink
            val courseTitle = courseName
            val lectureList = parent.result.lecture
            val person = parent.result.contents.person
            val img = parent.result.contents.img
            val userinfo = parent.result.userinfo
            // A null userinfo gives an empty edate.
            val edate = userinfo?.edate ?: ""
            // examOn is false only when examState equals the fail type, compared ignoring case;
            // any other state turns it on.
            val examOn = !parent.result.userinfo.examState.equals(Consts.ExamStatus.TYPE_FAIL.type, ignoreCase = true)
            NewMainActivity.openCourseList(activity, lectureSno, cno, courseName, lname, vodlink, courseTitle, checked, lectureList, duration, person, img, edate, null, false, null, examOn)
        }
    }
}
