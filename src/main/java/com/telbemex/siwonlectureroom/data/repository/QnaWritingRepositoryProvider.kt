package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.QnaWritingDataSource

// QnaWritingRepository를 제공하기 위한 Provider
object QnaWritingRepositoryProvider {
    // QnaWritingRepositoryProvider에서 QnaWritingRepository를 생성 후 반환
    fun provideQnaWritingRepository(): QnaWritingRepository {
        // Builds a new data source on every call, so each repository gets its own instance rather
        // than a shared one.
        return QnaWritingRepository(QnaWritingDataSource())
    }
}
