package com.telbemex.siwonlectureroom.data.network.dto

/**
 * An item of the old home's free list; no field of it is read.
 */
data class HomeFreeLecture(
    val title: String
)
