package com.telbemex.siwonlectureroom.data.network.dto

/**
 * A free lecture of siwonapp/free.
 */
data class FreeLecture(
    val cno: String,
    val lno: String,
    val cname: String,
    val lname: String,
    val vodlink: String,
    val site: String,
    val thumbnail: String
)
