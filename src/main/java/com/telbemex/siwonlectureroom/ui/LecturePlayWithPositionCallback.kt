/*
 * When a local lecture record arrives, posts a forwardVideoStart call to the UI thread for
 * videoData's lesson. It uses the in-progress type and the tno and lessonIdx fixed at
 * construction, so every click of this listener targets the same position.
 */
package com.telbemex.siwonlectureroom.ui

import app.video.VideoData
import com.telbemex.siwonlectureroom.data.lecture.entity.LocalLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.ui.listener.LocalLectureListener
import com.telbemex.siwonlectureroom.util.DateUtils

// 로컬 강의 정보를 받으면 UI 스레드에서 주어진 tno / lessonIdx 위치로 재생 시작 요청을 보낸다.
class LecturePlayWithPositionCallback(
    private val videoData: VideoData,
    private val activity: NewMainActivity,
    private val tno: Int,
    private val lessonIdx: Int
) : LocalLectureListener {

    override fun onLocalLectureClick(localLecture: LocalLecture) {
        activity.runOnUiThread {
            forwardVideoStart(
                activity,
                videoData.lessonIdx,
                videoData.cno,
                videoData.lno,
                Consts.getProgressType(Consts.ProgressType.TYPE_ING),
                tno.toString(),
                lessonIdx.toString(),
                Consts.getPlayPlaceType(isPlayerReady(activity)),
                getMenuIndex(activity),
                false,
                DateUtils.helper.currentDate(),
                localLecture.serverPlayTime
            )
        }
    }
}
