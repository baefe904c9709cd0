/*
 * Hands one MyClassRecommendCourse to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse

interface RecommendCourseClickListener {
    fun onRecommendCourseClick(course: MyClassRecommendCourse)
}
