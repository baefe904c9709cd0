package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.NoticeNetworkDataSource

// NoticeRepository를 제공하기 위한 Provider
object NoticeRepositoryProvider {
    // NoticeRepositoryProvider에서 NoticeRepository를 생성 후 반환
    fun provideNoticeRepository(): NoticeRepository {
        // Passes the object instance, so every repository returned here shares one data source.
        return NoticeRepository(NoticeNetworkDataSource)
    }
}
