package com.telbemex.siwonlectureroom.data.local

/**
 * A lesson row of the in-memory lesson list.
 */
data class LessonInfo(
    val orderNo: Int,
    val unitName: String,
    val lessonName: String,
    val isFinished: Boolean,
    val isRegisted: Boolean,
    val startTime: String,
    val courseName: String = "",
    val totalTime: String = ""
)
