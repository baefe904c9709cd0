/*
 * Carries the FAQ categories of a FaqResponse; the list may be null.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.FaqCategory
import java.util.ArrayList

data class FaqResult(
    val category: ArrayList<FaqCategory>?
) {
}
