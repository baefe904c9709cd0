/*
 * Posts a lesson result stamped with today's date through WordApi. The outcome is only logged as
 * success or failure, and nothing is returned to the caller.
 */
package com.obvelio.tortator.util

import app.network.ApiCallback
import app.network.WordApi
import com.obvelio.tortator.model.dto.BaseResponse
import java.text.SimpleDateFormat
import java.util.Date

fun updateResult(loginToken: String, lessonIdx: String) {
    // SimpleDateFormat uses the device's default time zone, so the date sent follows local time
    // rather than a fixed zone.
    val setDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
    TortaTorLogger.info("TortaTorLog", "loginToken = $loginToken, lessonIdx = $lessonIdx, setDate = $setDate")
    WordApi.create().postResult(loginToken, lessonIdx, setDate, "3")
        .enqueue(object : ApiCallback<BaseResponse>() {
            override fun onSuccess(responseData: BaseResponse) {
                TortaTorLogger.error("sigu", "onSuccess updateResult")
            }

            override fun onError(e: Throwable?) {
                TortaTorLogger.error("sigu", "onFailed updateResult")
            }
        })
}
