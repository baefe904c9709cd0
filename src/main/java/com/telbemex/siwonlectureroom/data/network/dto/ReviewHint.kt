package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * 수강 후기 작성 안내 문구
 */
data class ReviewHint (
    @SerializedName("write_review")
    val msg : String
)
