/*
 * Holds the study helper list, which may be null when the server omits it.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.StudyHelper

data class StudyHelperResult(
    val study_helper: ArrayList<StudyHelper>?,
)
