package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The old home's banner; no field of it is read.
 */
data class HomeMbanner(
    @SerializedName("image_url")
    val imageUrl: String
)
