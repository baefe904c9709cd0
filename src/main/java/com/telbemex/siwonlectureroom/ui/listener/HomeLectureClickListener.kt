/*
 * Hands one HomeLecture to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.HomeLecture

interface HomeLectureClickListener {
    fun onHomeLectureClick(lecture: HomeLecture)
}
