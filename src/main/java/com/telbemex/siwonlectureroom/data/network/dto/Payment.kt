package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * One payment; price is a whole number, address and addrdetail are absent for goods not shipped.
 */
data class Payment(
    val oid: String,
    val tdate: String,
    val tname: String,
    val method: String,
    @SerializedName("delivery_state")
    val deliveryState: String,
    val price: String,
    val address: String?,
    val addrdetail: String?
)
