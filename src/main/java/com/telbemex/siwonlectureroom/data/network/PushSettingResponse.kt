/*
 * Does not extend BaseResponse. It reports status in its own result, errcode and errmessage
 * strings, and every field has a default.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.PushSettingKey

data class PushSettingResponse(
    val result : String = "",
    val errcode: String = "",
    val errmessage: String = "",
    val responseData: PushSettingKey? = null
)
