/*
 * Hands a FreeLecture and its list position to the implementer.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.FreeLecture

interface FreeLectureClickListener {
    fun onFreeLectureClick(freeLecture: FreeLecture, position: Int)
}
