/*
 * A review card with a title; Gson reads imageUrl from image_url.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

data class HomeReview(
    val title: String,
    @SerializedName("image_url")
    val imageUrl: String
)
