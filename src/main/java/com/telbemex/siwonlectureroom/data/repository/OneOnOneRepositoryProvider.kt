package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.OneOnOneNetworkDataSource

// OneOnOneRepository를 제공하기 위한 Provider
object OneOnOneRepositoryProvider {
    // OneOnOneRepositoryProvider에서 OneOnOneRepository를 생성 후 반환
    fun provideOneOnOneRepository(): OneOnOneRepository {
        // Passes the object instance, so all repositories built here use the same data source.
        return OneOnOneRepository(OneOnOneNetworkDataSource)
    }
}
