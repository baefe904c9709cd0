/*
 * Handles the reply to the resume-playback lookup. On success with a MovInfo, it asks the activity
 * to request play info for that course and records the returned fields. On failure, it resets the
 * player state, records the error and shows errMsg in a snackbar.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.data.network.dto.Sementic
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppLogger
import java.util.Locale
import text.span.UiHelpers

// 이어듣기 정보 조회 응답 콜백 — onMovInfoLoaded(success, movInfo, errMsg).
// 성공 시 해당 강의로 재생 요청, 실패 시 상태 초기화 후 오류 메시지 표시.
class PlayInfoCallback(
    private val sementic: Sementic,
    private val activity: NewMainActivity
) : ApiHelper.MovInfoCallback {

    override fun onMovInfoLoaded(success: Boolean, movInfo: MovInfo?, errMsg: String) {
        if (success) {
            // A success with a null movInfo does nothing: no request, no reset and no message.
            if (movInfo != null) {
                AppLogger.helper.error("DEV", "이어듣기 : mCurrentPageTag = ${getLastLectureId(activity)}")
                // Passes movInfo's course number, an empty second argument, sementic's contents
                // name and site code, the flag "N", and the whole movInfo.
                activity.requestPlayInfo(
                    movInfo.cno,
                    "",
                    sementic.contents_name,
                    sementic.site_code,
                    "n".uppercase(Locale.getDefault()),
                    movInfo
                )

                activity.recordMessage(
                    "오른쪽메뉴  : 이어서재생하기 : success -> "
                            + "cno = ${movInfo.cno} , "
                            + "title = ${sementic.contents_name} , "
                            + "lessonIdx = ${movInfo.lessonIdx} , "
                            + "cname = ${sementic.contents_name} , "
                            + "lesson_idx = ${movInfo.lessonIdx} , "
                            + "lectureSno = ${movInfo.lectureSno} ,"
                            + "place = ${movInfo.place} , "
                            + "tradeSno = ${movInfo.tradeSno} , "
                            + "rmin = ${movInfo.rmin} , "
                            + "rsec =${movInfo.rsec} , "
                            + "siteCode = ${movInfo.site}"
                )
            }
        } else {
            // On failure the player state is cleared first, then the error is logged and recorded
            // with errMsg.
            activity.resetPlayerState()
            AppLogger.helper.error("DEV", "이어듣기 정보 없음")
            activity.recordMessage("오른쪽메뉴 : 이어서재생하기 : fail type = all, tno = empty,lesson_idx = empty, msg = $errMsg")

            // binding.root 에 오류 메시지 표시
            activity.getActivityBinding()?.root?.let { UiHelpers.showSnackbarMessage(it, errMsg) }
        }
    }
}
