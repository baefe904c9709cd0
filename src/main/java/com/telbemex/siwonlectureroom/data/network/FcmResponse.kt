/*
 * Stands apart from BaseResponse, with its own string status fields defaulting to empty and
 * responseData to null.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Fcm

data class FcmResponse(
        val result: String = "",
        val errcode: String = "",
        val errmessage: String = "",
        val responseData: Fcm? = null
)
