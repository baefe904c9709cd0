/*
 * Groups the new home payload: the banner, movinfo and lecture lists, one HomeNewFreeLectureList
 * object, and a state. Only state is declared nullable, so it is the one field readers must check
 * for absence.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLectureList
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewLecture
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewMovInfo
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewState

data class HomeNewResult(
    val banner: ArrayList<HomeNewBanner>,
    val state: HomeNewState?,
    val movinfo: ArrayList<HomeNewMovInfo>,
    val free: HomeNewFreeLectureList,
    val lecture : ArrayList<HomeNewLecture>,
)
