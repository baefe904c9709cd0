/*
 * Carries the coupons of a CouponResponse; the list may be null.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Coupon
import java.util.ArrayList

data class CouponResult(
        val coupon: ArrayList<Coupon>?
) {
}
