/*
 * Wraps the single CouponNetworkDataSource object in a new CouponRepository, with no constructor
 * call.
 */
package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.CouponNetworkDataSource

object CouponRepositoryProvider {
    fun provideCouponRepository() = CouponRepository(CouponNetworkDataSource)
}
