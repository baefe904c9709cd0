package com.telbemex.siwonlectureroom.data.network.dto

/**
 * The payments of one site.
 */
data class Payments(
    val site: String,
    val payment: ArrayList<Payment>?
)
