package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.ReferenceNetworkDataSource

// ReferenceRepository를 제공하기 위한 Provider
object ReferenceRepositoryProvider {
    // ReferenceRepositoryProvider에서 ReferenceRepository를 생성 후 반환
    fun provideReferenceRepository(): ReferenceRepository {
        // Passes the object instance, so every repository returned here shares one data source.
        return ReferenceRepository(ReferenceNetworkDataSource)
    }
}
