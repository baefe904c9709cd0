package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.PaymentNetworkDataSource

// PaymentRepository를 제공하기 위한 Provider
object PaymentRepositoryProvider {
    // PaymentRepositoryProvider에서 PaymentRepository를 생성 후 반환
    fun providePaymentRepository(): PaymentRepository {
        // Passes the object instance, so every repository returned here shares one data source.
        return PaymentRepository(PaymentNetworkDataSource)
    }
}
