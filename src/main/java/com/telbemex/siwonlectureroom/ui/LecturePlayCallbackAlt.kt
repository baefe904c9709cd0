/*
 * When a local lecture record arrives, posts a forwardVideoStart call to the UI thread for
 * videoData's lesson. It passes the in-progress type, the current date and the record's server
 * play time. tno and lessonIdx are read from Ref holders only when the posted block runs.
 */
package com.telbemex.siwonlectureroom.ui

import app.video.VideoData
import com.telbemex.siwonlectureroom.data.lecture.entity.LocalLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.ui.listener.LocalLectureListener
import com.telbemex.siwonlectureroom.util.DateUtils
import kotlin.jvm.internal.Ref

// 로컬 강의 정보를 받으면 UI 스레드에서 진행 중(TYPE_ING) 상태로 재생 시작 요청을 보낸다.
class LecturePlayCallbackAlt(
    private val videoData: VideoData,
    private val tnoRef: Ref.ObjectRef<*>,
    private val lessonIdxRef: Ref.ObjectRef<*>,
    private val activity: NewMainActivity
) : LocalLectureListener {

    override fun onLocalLectureClick(localLecture: LocalLecture) {
        activity.runOnUiThread {
            forwardVideoStart(
                activity,
                videoData.lessonIdx,
                videoData.cno,
                videoData.lno,
                Consts.getProgressType(Consts.ProgressType.TYPE_ING),
                tnoRef.element.toString(),
                lessonIdxRef.element.toString(),
                Consts.getPlayPlaceType(isPlayerReady(activity)),
                getMenuIndex(activity),
                false,
                DateUtils.helper.currentDate(),
                localLecture.serverPlayTime,
            )
        }
    }
}
