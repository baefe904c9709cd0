/*
 * Holds a title, image URL, video link and text that Gson parses from JSON.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeSample(
    val title : String,
    @SerializedName("image_url") val imageUrl : String,
    @SerializedName("vod_link") val vodLink : String,
    val text : String
    ) : Parcelable
