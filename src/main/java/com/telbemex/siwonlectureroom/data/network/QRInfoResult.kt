/*
 * Holds six non-nullable string fields returned for QR info, and all of them must be supplied.
 */
package com.telbemex.siwonlectureroom.data.network

data class QRInfoResult(
    val cno: String,
    val tno: String,
    val cname: String,
    val lno: String,
    val state: String,
    val site: String
)
