package com.telbemex.siwonlectureroom.data.local

/**
 * A course row of the in-memory course list; only the teacher name is shown.
 */
data class CourseInfo(
    val courseNo: String,
    val state: String,
    val teacherName: String,
    val imageUrl: String,
    val courseName: String
)
