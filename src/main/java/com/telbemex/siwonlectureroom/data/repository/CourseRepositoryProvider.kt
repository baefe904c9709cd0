/*
 * Wraps the single CourseNetworkDataSource object, not a new instance, in a new CourseRepository.
 */
package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.CourseNetworkDataSource

object CourseRepositoryProvider {
    fun provideCourseRepository() = CourseRepository(CourseNetworkDataSource)
}
