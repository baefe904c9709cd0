/*
 * A banner with its bid and link; Gson reads imageUrl from the image_url key.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

data class HomeNewBanner(
    val bid: String,
    val link: String,
    @SerializedName("image_url")
    val imageUrl: String
)
