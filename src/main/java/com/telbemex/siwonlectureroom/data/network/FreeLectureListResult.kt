/*
 * Holds the FreeLecture entries of a free-lecture list payload as a non-null list.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.FreeLecture

data class FreeLectureListResult(
    val free: ArrayList<FreeLecture>
)
