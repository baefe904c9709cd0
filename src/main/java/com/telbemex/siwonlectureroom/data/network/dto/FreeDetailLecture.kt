/*
 * Holds a free lecture's name, image and text; Gson reads appText from app_text.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

data class FreeDetailLecture(
    val cname: String,
    val img: String,
    @SerializedName("app_text")
    val appText: String
)
