/*
 * Logs the result of the request that stores the FCM id. A result string of "200" counts as
 * success; any other result logs the error code and message, and a transport failure logs the
 * throwable.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.FcmResponse
import com.telbemex.siwonlectureroom.util.AppLogger

// FCM ID 저장 요청 결과를 로그로 남기는 콜백.
class FcmResponseCallback : ResponseCallback<FcmResponse>() {
    override fun onSuccess(response: FcmResponse) {
        AppLogger.helper.debug("DEV", "result = ${response.result}")
        if (response.result == "200") {
            AppLogger.helper.debug("DEV", "FCM ID 저장 성공~~")
        } else {
            AppLogger.helper.error("DEV", "errcode = ${response.errcode}, errmessage = ${response.errmessage}")
        }
    }

    override fun onFailed(t: Throwable?) {
        AppLogger.helper.error("DEV", "error = $t")
    }
}
