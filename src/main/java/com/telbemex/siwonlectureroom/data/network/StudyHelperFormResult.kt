/*
 * Holds the list of study helper trades read from the trade key.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade

data class StudyHelperFormResult(
    val trade: ArrayList<StudyHelperTrade>,
)
