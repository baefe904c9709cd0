package com.telbemex.siwonlectureroom.data.network.dto

/**
 * A coupon of siwonapp/mypage/coupon. useable and usedate change when the coupon is used here.
 */
data class Coupon(
    val idx: String,
    val cuname: String,
    val cunumber: String,
    val site: String,
    var useable: String,
    var usedate: String,
    val dispercent: String,
    val disprice: String
)
