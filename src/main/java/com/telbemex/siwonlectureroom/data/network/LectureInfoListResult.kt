/*
 * Holds the Contents entries of a lecture info list payload as a non-null list.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Contents

data class LectureInfoListResult(
    val contents: ArrayList<Contents>
)
