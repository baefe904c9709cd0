/*
 * Holds the Q&A entries, which are null when the server sends no contents.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.QnaContents

data class StudyQnaResult(
    val contents: ArrayList<QnaContents>?
)
