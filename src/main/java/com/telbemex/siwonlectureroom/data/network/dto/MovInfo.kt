/*
 * Carries a lesson's identifiers, curriculum, thumbnail, site and play place as Strings that Gson
 * parses, and is passed around as a Parcelable via @Parcelize.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only four properties rename snake_case keys; the rest, such as cno, rmin and mlink3, must match
 * their JSON keys exactly as written.
 */
@Parcelize
data class MovInfo(
    @SerializedName("lesson_idx")
    val lessonIdx: String,
    @SerializedName("lecture_sno")
    val lectureSno: String,
    @SerializedName("trade_sno")
    val tradeSno: String,
    val cno: String,
    val curriculum: String,
    val lname: String,
    val rmin: String,
    val rsec: String,
    val mlink3: String,
    val thumbnail: String,
    val site: String,
    val place: String,
    @SerializedName("play_place")
    val playPlace: String
) : Parcelable
