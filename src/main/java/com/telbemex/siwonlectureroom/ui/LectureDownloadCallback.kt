package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.ui.listener.DownloadListListener
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Opens the course list for one lecture after the download list loads. Course name and title both
 * come from nameRef, and duration comes from durationRef.
 */
class LectureDownloadCallback(private val lecture: DetailLecture, private val nameRef: ObjectRef<String>, private val checked: Boolean, private val durationRef: LongRef, private val parent: DeviceCheckCallback) : DownloadListListener {
    override fun onDownloadListLoaded(success: Boolean, list: List<DownloadLecture>) {
        // A failed load skips only the merge of downloaded entries. The course list still opens.
        if (success) {
            NewMainActivity.onLecturesLoaded(parent.holder.activity, parent.lecture.lecture, list)
        }

        // runOnUiThread lets this listener be invoked from any thread.
        parent.holder.activity.runOnUiThread {
            val activity = parent.holder.activity
            val lectureSno = lecture.lectureSno
            val cno = lecture.cno
            val courseName = nameRef.element
            val lname = lecture.lname
            val vodlink = lecture.vodlink
            val courseTitle = nameRef.element
            val lectureList = parent.lecture.lecture
            val duration = durationRef.element
            val person = parent.lecture.contents.person
            val img = parent.lecture.contents.img
            val userinfo = parent.lecture.userinfo
            val edate = userinfo?.edate ?: ""
            val examOn = !parent.lecture.userinfo.examState.equals(Consts.ExamStatus.TYPE_FAIL.type, ignoreCase = true)
            NewMainActivity.openCourseList(activity, lectureSno, cno, courseName, lname, vodlink, courseTitle, checked, lectureList, duration, person, img, edate, null, false, null, examOn)
        }
    }
}
