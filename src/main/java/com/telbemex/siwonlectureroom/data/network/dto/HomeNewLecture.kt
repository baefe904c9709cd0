/*
 * A course's home entry; Gson reads siteCode and vodLink from site_code and vod_link.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

data class HomeNewLecture(
    val cno: String,
    @SerializedName("site_code")
    val siteCode: String,
    val title: String,
    @SerializedName("vod_link")
    val vodLink: String
)
