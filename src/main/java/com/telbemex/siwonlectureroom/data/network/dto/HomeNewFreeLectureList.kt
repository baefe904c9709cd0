package com.telbemex.siwonlectureroom.data.network.dto

/**
 * The free part of siwonapp/mainnew: the site tabs and the lectures of the selected site.
 */
data class HomeNewFreeLectureList(
    val site_list: ArrayList<HomeNewFreeSite>?,
    val free_list: ArrayList<HomeNewFreeLecture>?
)
