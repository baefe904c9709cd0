/*
 * When a local lecture record arrives, posts a forwardVideoStart call to the UI thread. It
 * restarts the lesson in videoData with the in-progress type, the current date and the record's
 * server play time. tno and lessonIdx come from shared Ref holders and are read only when the
 * posted block runs, so writes made before then are used.
 */
package com.telbemex.siwonlectureroom.ui

import app.video.VideoData
import com.telbemex.siwonlectureroom.data.lecture.entity.LocalLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.ui.listener.LocalLectureListener
import com.telbemex.siwonlectureroom.util.DateUtils
import kotlin.jvm.internal.Ref

// 로컬 강의 정보를 받으면 UI 스레드에서 진행 중(TYPE_ING) 상태로 재생 시작 요청을 보낸다.
// 바깥 참조(videoData, tnoRef, lessonIdxRef) 를 생성자로 전달.
class LecturePlayCallback(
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
                "${tnoRef.element}",
                "${lessonIdxRef.element}",
                Consts.getPlayPlaceType(isPlayerReady(activity)),
                getMenuIndex(activity),
                false,
                DateUtils.helper.currentDate(),
                localLecture.serverPlayTime,
            )
        }
    }
}
