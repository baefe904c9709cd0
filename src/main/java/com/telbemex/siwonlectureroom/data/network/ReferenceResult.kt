/*
 * Holds the ReferenceContent list, which is nullable, so callers must handle its absence.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent

data class ReferenceResult (
    val contents: ArrayList<ReferenceContent>?
)
