package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.MyLogNetworkDataSource

// MyLogRepository를 제공하기 위한 Provider
object MyLogRepositoryProvider {
    // MyLogRepositoryProvider에서 MyLogRepository를 생성 후 반환
    fun provideMyLogRepository(): MyLogRepository {
        // The data source is a Kotlin object, so every repository returned here uses the same
        // instance.
        return MyLogRepository(MyLogNetworkDataSource)
    }
}
