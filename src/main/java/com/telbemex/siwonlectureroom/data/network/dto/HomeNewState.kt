package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The study state of siwonapp/mainnew; accessRate is a whole number.
 */
data class HomeNewState(
    @SerializedName("lesson_rate")
    val lessonRate: String?,
    @SerializedName("access_rate")
    val accessRate: String,
    val attend: String,
    @SerializedName("end_day")
    val endDay: String,
    @SerializedName("last_day")
    val lastDay: String
)
