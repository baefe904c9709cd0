/*
 * Passes coupon list calls through to the coupon network data source. requestCouponList starts a
 * fetch with the token, getCouponList reads the stored response LiveData without a new request,
 * and cancelCouponRequest forwards cancellation.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.CouponResponse
import com.telbemex.siwonlectureroom.data.source.CouponNetworkDataSource

class CouponRepository(private val couponNetworkDataSource: CouponNetworkDataSource) {

    fun requestCouponList(token: String): LiveData<CouponResponse> = couponNetworkDataSource.requestCouponList(token)

    fun getCouponList(): LiveData<CouponResponse> = couponNetworkDataSource.mCouponListResponseLiveData

    fun cancelCouponRequest() = couponNetworkDataSource.cancelCouponRequest()

}
