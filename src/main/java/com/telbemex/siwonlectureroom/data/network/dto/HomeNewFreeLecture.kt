/*
 * Items of HomeNewFreeLectureList's free_list: lecture number, course and lecture names,
 * thumbnail.
 */
package com.telbemex.siwonlectureroom.data.network.dto

data class HomeNewFreeLecture(
    val lno: String,
    val cname: String,
    val lname: String,
    val thumbnail: String
)
