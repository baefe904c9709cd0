package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A "continue watching" lecture of siwonapp/mainnew, keyed like MovInfo.
 */
data class HomeNewMovInfo(
    @SerializedName("lesson_idx")
    val lessonIdx: String,
    @SerializedName("lecture_sno")
    val lectureSno: String,
    @SerializedName("trade_sno")
    val tradeSno: String,
    val cno: String,
    val curriculum: String,
    val cname: String,
    val lname: String,
    val rmin: String,
    val rsec: String,
    val mlink3: String,
    val thumbnail: String,
    val site: String,
    val person: String
)
