/*
 * Holds a coupon request outcome: each constructor sets either the result or the error, clearing
 * the other.
 */
package com.telbemex.siwonlectureroom.data.network

class CouponResponse : BaseResponse {
    var result: CouponResult? = null

    constructor(result: CouponResult) {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        super.error = error
        this.result = null
    }
}
