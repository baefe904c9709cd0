/*
 * Fetches the coupon list for a token through ApiService and exposes the reply through one shared
 * LiveData. requestCouponList stores the Call, enqueues it and returns the LiveData at once, and
 * the callback later posts either the response or an error wrapper. cancelCouponRequest clears
 * that LiveData on the main thread and cancels the stored call.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.CouponResponse
import retrofit2.Call

object CouponNetworkDataSource {

    /**
     * Holds the most recent coupon call and is null until the first request, which the cancel
     * check relies on.
     */
    private var mCouponCall : Call<CouponResponse>? = null

    val mCouponListResponseLiveData = MutableLiveData<CouponResponse>()

    private var mApiService: ApiService = ApiService.create()

    fun cancelCouponRequest() {
        mCouponListResponseLiveData.value = null
        if(mCouponCall != null && mCouponCall!!.isCanceled == false) {
            mCouponCall!!.cancel()
        }
    }

    fun requestCouponList(token: String) : LiveData<CouponResponse> {
        mCouponCall = mApiService.getCoupon(token = token)
        mCouponCall!!.enqueue(object : ResponseCallback<CouponResponse>() {
            override fun onSuccess(response: CouponResponse) {
                if(response.code.equals("1")) {
                    if(response.result != null) {
                        // The server response object is posted as is rather than rebuilt from its
                        // result. A success code with a null result posts nothing.
                        mCouponListResponseLiveData.postValue(response)
                    }
                } else {
                    val throwable : Throwable = Throwable(response.message)
                    val couponResponse : CouponResponse = CouponResponse(throwable)
                    // The server code is kept on the error wrapper so observers can react to
                    // specific non-success codes.
                    couponResponse.code = response.code
                    mCouponListResponseLiveData.postValue(couponResponse)
                }
            }

            override fun onFailed(throwable: Throwable?) {
                if(throwable != null) {
                    mCouponListResponseLiveData.postValue(CouponResponse(throwable))
                }
            }
        })

        return mCouponListResponseLiveData
    }
}
