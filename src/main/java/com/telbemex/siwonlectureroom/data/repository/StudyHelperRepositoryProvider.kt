package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.StudyHelperNetworkDataSource

/**
 * StudyHelperRepository(StudyHelper 학업도우미 신청을 위한 Repository) 제공
 *
 *  1. 목록요청
 *  2. 신청서 요청
 *  3. 신청서 등록
 *  4. 신청서 수정
 */
object StudyHelperRepositoryProvider {

    fun provideStudyHelperRepository(): StudyHelperRepository {
        // Creates a new data source on each call, unlike the object-backed providers, so each
        // repository gets its own instance.
        return StudyHelperRepository(StudyHelperNetworkDataSource())
    }
}
