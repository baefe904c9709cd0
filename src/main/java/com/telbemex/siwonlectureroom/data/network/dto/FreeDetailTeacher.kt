package com.telbemex.siwonlectureroom.data.network.dto

data class FreeDetailTeacher(
    val written: String,
    val profile: String
)
