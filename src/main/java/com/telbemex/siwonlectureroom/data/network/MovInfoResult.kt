/*
 * Wraps one MovInfo, which is nullable, so readers must handle its absence.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.MovInfo

data class MovInfoResult(
    val movinfo: MovInfo?
)
