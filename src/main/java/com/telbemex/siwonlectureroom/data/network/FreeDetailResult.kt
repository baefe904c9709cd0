/*
 * Pairs one free lecture with its teacher for a FreeDetailResponse; neither may be null.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.FreeDetailLecture
import com.telbemex.siwonlectureroom.data.network.dto.FreeDetailTeacher

data class FreeDetailResult(
        val lecture: FreeDetailLecture,
        val teacher: FreeDetailTeacher
)
