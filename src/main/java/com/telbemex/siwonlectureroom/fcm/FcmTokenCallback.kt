/*
 * Logs the server's reply to FCM token registration, either as success or with the error fields it
 * returns.
 */
package com.telbemex.siwonlectureroom.fcm

import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.FcmResponse
import com.telbemex.siwonlectureroom.util.AppLogger

class FcmTokenCallback : ResponseCallback<FcmResponse>() {

    override fun onSuccess(response: FcmResponse) {
        AppLogger.helper.debug("JDH", "result = ${response.result}")
        // Success is the string "200" in result; any other value, null included, logs errcode and
        // errmessage.
        if (response.result == "200") {
            AppLogger.helper.debug("JDH", "FCM ID 저장 성공~~")
        } else {
            AppLogger.helper.error("JDH", "errcode = ${response.errcode}, errmessage = ${response.errmessage}")
        }
    }

    /**
     * The throwable may be null and is only logged.
     */
    override fun onFailed(e: Throwable?) {
        AppLogger.helper.error("JDH", "error = $e")
    }
}
