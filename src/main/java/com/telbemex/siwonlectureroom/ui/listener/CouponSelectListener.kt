/*
 * Reports a chosen Coupon with its id, list position and Consts.CouponType.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.dto.Coupon

interface CouponSelectListener {
    fun onCouponSelected(coupon: Coupon, couponId: Int, position: Int, couponType: Consts.CouponType)
}
