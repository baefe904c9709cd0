/*
 * Holds the MyLog entries under history as a nullable list.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.MyLog

data class MyLogResult(
    val history: ArrayList<MyLog>?
)
