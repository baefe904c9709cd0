/*
 * Holds the Payments list, which may be null when the payload omits it.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Payments

data class PaymentResult (
    val payments: ArrayList<Payments>?
)
