/*
 * Holds the non-nullable list of MyPageLessons entries returned for a course list request.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.MyPageLessons

data class MyPageCourseListResult (
    val lessons: ArrayList<MyPageLessons>
)
