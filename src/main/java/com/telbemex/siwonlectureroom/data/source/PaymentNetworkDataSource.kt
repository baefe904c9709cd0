/*
 * Fetches payment data for a token and posts each outcome to one shared LiveData, which
 * requestPayment returns. A success with a result is posted unchanged. A failure becomes a
 * response holding its Throwable, and a code other than "1" becomes one holding the server message
 * and code.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.PaymentResponse
import retrofit2.Call

object PaymentNetworkDataSource
{
    private val mApiService = ApiService.create()

    // Only the last call is kept, so cancelPaymentRequest cancels at most that one.
    private var paymentCall: Call<PaymentResponse>? = null

    val mPaymentResponseLiveData = MutableLiveData<PaymentResponse>()

    fun cancelPaymentRequest() {
        // setValue runs on the main thread only; it clears the previous result before cancelling.
        mPaymentResponseLiveData.value = null
        paymentCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun requestPayment(token : String): LiveData<PaymentResponse> {
        paymentCall = mApiService.getPayment(token)
        paymentCall!!.enqueue(object : ResponseCallback<PaymentResponse>() {
            override fun onFailed(t: Throwable?) {
                t?.let { mPaymentResponseLiveData.postValue(PaymentResponse(it)) }
            }

            override fun onSuccess(response: PaymentResponse) {
                if (response.code == "1") {
                    val result = response.result
                    // A success with a null result posts nothing, leaving the earlier value for
                    // observers.
                    if (result != null) {
                        mPaymentResponseLiveData.postValue(response)
                    }
                }
                else {
                    val response1 = PaymentResponse(Throwable(response.message))
                    response1.code = response.code
                    mPaymentResponseLiveData.postValue(response1)
                }
            }
        })
        return mPaymentResponseLiveData
    }
}
