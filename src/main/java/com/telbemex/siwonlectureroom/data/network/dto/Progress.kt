package com.telbemex.siwonlectureroom.data.network.dto

/**
 * The answer of the progress posts: the saved rate and total seconds.
 */
data class Progress(
    val rate: String?,
    val tsec: String?
)
