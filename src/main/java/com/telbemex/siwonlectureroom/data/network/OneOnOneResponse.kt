/*
 * Pairs a OneOnOneResult with BaseResponse's error. The success constructor nulls the error, and
 * the failure constructor nulls the result, so callers can branch on either one.
 */
package com.telbemex.siwonlectureroom.data.network

class OneOnOneResponse: BaseResponse {
    var result: OneOnOneResult? = null

    constructor(result: OneOnOneResult):super() {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable):super(){
        super.error = error
        this.result = null
    }
}
