/*
 * A home lecture card; Gson reads imageUrl and siteCode from image_url and site_code.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

data class HomeLecture(
    val title: String,
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("site_code")
    val siteCode: String
)
