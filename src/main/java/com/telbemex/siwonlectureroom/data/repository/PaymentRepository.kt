/*
 * Forwards payment work to PaymentNetworkDataSource: requestPayment starts a request with the
 * token, getPaymentList reads the held LiveData without requesting, and cancelPaymentRequest
 * passes cancellation through.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.PaymentResponse
import com.telbemex.siwonlectureroom.data.source.PaymentNetworkDataSource

// Payment 데이터에 접근하기 위한 Repository
class PaymentRepository(private val paymentNetworkDataSource: PaymentNetworkDataSource) {

    fun requestPayment(token: String): LiveData<PaymentResponse> {
        return paymentNetworkDataSource.requestPayment(token)
    }

    fun getPaymentList() = paymentNetworkDataSource.mPaymentResponseLiveData

    fun cancelPaymentRequest() = paymentNetworkDataSource.cancelPaymentRequest()

}
