package com.telbemex.siwonlectureroom.data.network.dto

/**
 * The course notice popup of siwonapp/myclass.
 */
data class Popup(
    val flag: String?,
    val html: String?
)
