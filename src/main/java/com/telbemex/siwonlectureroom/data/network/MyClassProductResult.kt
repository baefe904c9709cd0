/*
 * Pairs a list of MyClassContents with a Popup; both are nullable, so either may be missing.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.MyClassContents
import com.telbemex.siwonlectureroom.data.network.dto.Popup

data class MyClassProductResult(
    val contents: ArrayList<MyClassContents>?,
    val popup : Popup?
)
