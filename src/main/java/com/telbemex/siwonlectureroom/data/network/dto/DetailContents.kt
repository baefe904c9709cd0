package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The course part of siwonapp/lecdetail.
 */
data class DetailContents(
    val cname: String,
    val person: String,
    val img: String?,
    @SerializedName("app_user")
    val appUser: String,
    val tcnt: String,
    val period: String
)
