/*
 * Continues the course detail flow once the device list is loaded: it resets the player, stops on
 * an empty lecture list, and sends an unregistered device to a registration dialog. For a
 * registered device it fills the activity's lecture state from the result, then either resumes the
 * lecture named by the resume info at a clamped time or picks the lecture matching lessonTitle,
 * and calls loadLecture with a download callback holding this instance.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.data.network.CourseDetailResult
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.data.network.dto.Device
import com.telbemex.siwonlectureroom.data.network.dto.DeviceCount
import com.telbemex.siwonlectureroom.data.network.dto.DeviceCountMonth
import com.telbemex.siwonlectureroom.ui.settings.DeviceRegistrationActivity
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppLogger
import text.span.UiHelpers

/**
 * Takes the activity, lecture id, name, url and resume info from the parent callback.
 */
class DeviceCheckCallback(
    val result: CourseDetailResult,
    val parent: CourseDetailCallback
) : ApiHelper.DeviceListCallback {

    override fun onDevicesLoaded(
        isRegisted: Boolean,
        deviceList: ArrayList<Device>,
        totalDeviceCount: DeviceCount?,
        totalLectureCount: DeviceCountMonth?
    ) {
        AppLogger.helper.debug("JDH", "isRegisted = $isRegisted")

        val activity = parent.activity
          activity.resetPlayerState()

        // With no lectures, only the empty-class title is shown, even for an unregistered device.
        if (result.lecture.isNullOrEmpty()) {
            activity.titleText = activity.getString(R.string.empty_my_class)
            return
        }

        // The dialog handler opens device registration with the device list and member as extras;
        // nothing plays.
        if (!isRegisted) {
            activity.resetPlayerState()
            UiHelpers.DialogHelperInstance.showTwoButtonDialog(activity,
                activity.getString(R.string.not_device_registed_title),
                activity.getString(R.string.not_device_registed_msg),
                activity.getString(R.string.btn_setting),
                activity.getString(R.string.btn_cancel) , { di, i ->
                    val intent = Intent(parent.activity, DeviceRegistrationActivity::class.java).apply {
                        putExtra("PARAM_DEVICE_DATA", deviceList)
                        putExtra("PARAM_MEMBER_DATA", parent.activity.member)
                    }
                    parent.activity.startActivityForResult(intent, 9823)
                } )
            return
        }

        // ✅ 디바이스 등록 OK → 재생 로직
        activity. freeLectures.clear()
        activity.currentLectureId = parent.lectureId

        activity. detailLectures.clear()
        activity. detailLectures.addAll(result.lecture)
        activity.videoDetailOpen = false

        // Non-null resume info selects resume mode; otherwise playback starts from the lecture
        // matching lessonTitle.
        val info = parent.info
        if (info != null) {
            // 이어보기 모드
              activity.pushUrl = info.lessonIdx
              activity.currentLectureTitle = parent.name
              activity.currentLectureUrl = parent.url

            AppLogger.helper.debug("JDH", "mLessonIdx = ${activity.lessonTitle}, mSiteCode = ${activity.pageTitle}, mTno = ${activity.pageSubtitle}")

            var index = -1
            var continueTime = 0L
            var detailLecture: DetailLecture? = null

            index = result.lecture.indexOfFirst { it.lectureSno == info.lectureSno }
            if (index >= 0) {
                detailLecture = result.lecture[index]
                // An empty place keeps the start at zero; a non-numeric one makes toInt throw
                // NumberFormatException.
                if (info.place.isNotEmpty()) {
                    val totalMs = ApiHelper.toSeconds(detailLecture.rmin, detailLecture.rsec)
                    val continueMs = (info.place.toInt() * 1000).toLong()

                    // The start is the smaller value: for place "90", continueMs is 90000, and a
                    // smaller toSeconds result replaces it.
                    continueTime = if (totalMs < continueMs) {
                        totalMs
                    } else {
                        continueMs
                    }
                }
                AppLogger.helper.info("JDH", "이어보기 : coutinueTime = $continueTime")

            }

            // An unmatched lecture still selects tab 0, but detailLecture stays null so nothing is
            // loaded.
            activity.selectedTabIndex = if (index >= 0) index else 0

            if (detailLecture != null) {
                AppLogger.helper.info("JDH", "이어보기 : lectureSno = ${detailLecture.lectureSno}")

                val isFree = detailLecture.sample.equals("y", ignoreCase = true)
                activity. freeRefresh = isFree
                activity.playbackMode = detailLecture.vodlinkWay

                // The parent's lecture id names the course unless empty, then the result's cname
                // is used.
                val courseName = parent.lectureId.ifEmpty { result.contents.cname }

                (activity).loadLecture(
                    detailLecture.cno,
                    LectureDownloadCallback(detailLecture, courseName, isFree, continueTime, this)
                )
            }

        } else {
            // 새 재생 모드
            var index = 0
            // Every match overwrites index, so the last match wins: with A, B, A and lessonTitle
            // A, index is 2; no match keeps 0.
            result.lecture.forEachIndexed { i, item ->
                if (item.lectureSno == activity.lessonTitle) index = i
            }

            // index is always in range because an empty lecture list returned earlier.
            val isFree = result.lecture[index].sample.equals("y", ignoreCase = true)
            activity. freeRefresh = isFree
            activity. selectedTabIndex = index

            (activity).loadLecture(
                result.lecture[index].cno,
                LectureDownloadFallbackCallback(
                    index, isFree, this)
            )
        }
    }

}
