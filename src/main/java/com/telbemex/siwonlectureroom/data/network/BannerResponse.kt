/*
 * Holds a banner request outcome: each constructor sets either the result or the error and clears
 * the other.
 */
package com.telbemex.siwonlectureroom.data.network

class BannerResponse : BaseResponse {
    var result: BannerResult? = null

    constructor(result: BannerResult) {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        super.error = error
        this.result = null
    }
}
