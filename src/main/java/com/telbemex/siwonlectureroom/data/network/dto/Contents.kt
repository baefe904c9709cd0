package com.telbemex.siwonlectureroom.data.network.dto

/**
 * An entry of the old lecture-info list; no field of it is read.
 */
data class Contents(
    val cno: String
)
