/*
 * Gson fills a title, an Int image value and a video link from the image_url and vod_link JSON
 * keys.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

data class MainReview(
    @SerializedName("image_url") val imageUrl : Int,
    @SerializedName("vod_link") val vodLink : String,
    val title : String
)
