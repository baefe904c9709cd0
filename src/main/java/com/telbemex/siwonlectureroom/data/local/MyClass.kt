package com.telbemex.siwonlectureroom.data.local

/**
 * A class of the in-memory class list with its courses.
 */
data class MyClass(
    val classNo: Int,
    val orderNo: Int,
    val title: String,
    val state: Int,
    val startDate: String,
    val endDate: String,
    val courseList: ArrayList<CourseInfo>
)
