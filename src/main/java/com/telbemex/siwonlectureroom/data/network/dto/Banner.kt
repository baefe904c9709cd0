package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * One banner of siwonapp/banner; bid tells the popup ("MAIN_POP") from the drawer ("DRAWER_BOT").
 */
data class Banner(
    val bid: String,
    val link: String,
    @SerializedName("back_color")
    var backColor: String,
    @SerializedName("vod_url")
    val vodUrl: String?,
    @SerializedName("image_url_small")
    val imageUrlSmall: String,
    @SerializedName("image_url")
    val imageUrl: String
)
