package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.MyPageNetworkDataSource

// MyPageRepository를 생성 후 제공하기 위한 Provider
object MyPageRepositoryProvider {
    fun provideMyPageRepository(): MyPageRepository {
        // Passes the object instance, so all repositories from this provider share one data
        // source.
        return MyPageRepository(MyPageNetworkDataSource)
    }
}
