/*
 * Hands one HomeNewLecture to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.HomeNewLecture

interface HomeNewLectureClickListener {
    fun onHomeNewLectureClick(homeNewLecture: HomeNewLecture)
}
