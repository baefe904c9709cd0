/*
 * Handles the course detail reply: any code other than "1", or a failed request, resets the player
 * state, and code "3" also passes the held message to the duplicate-login handler. A usable result
 * goes, with this callback, into the device registration check, whose callback reads the lecture
 * id, name, url and resume info kept here.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.CourseDetailResponse
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppLogger

class CourseDetailCallback(
    private val message: String?,
    val activity: NewMainActivity,
    val name: String,
    val url: String,
    val lectureId: String,
    val info:MovInfo?
) : ResponseCallback<CourseDetailResponse>() {

    override fun onSuccess(response: CourseDetailResponse) {
        AppLogger.helper.debug("JDH", "code = ${response.code}")
        if (!response.code.equals("1")) {
          activity.  resetPlayerState()
            AppLogger.helper.error("JDH",  "code = ${response.code}, message = ${response.message}")
            if(response.code == "3"){
              activity.  handleDuplicateLogin(message)
            }
            return
        }

        // A null result returns without resetting the player.
        val result = response.result ?: return

        // 디바이스 등록 확인 → 재생 로직 실행
        ApiHelper.checkDeviceRegistration(activity,
            DeviceCheckCallback(result, this)
        )
    }

    override fun onFailed(th: Throwable?) {
              activity.  resetPlayerState()
        AppLogger.helper.error("JDH",  "error = $th")
    }
}
