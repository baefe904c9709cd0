/*
 * Carries either a Throwable or a MovInfoResult; each constructor sets one of them and leaves the
 * other null.
 */
package com.telbemex.siwonlectureroom.data.network

class MovInfoResponse : BaseResponse {
    var result: MovInfoResult? = null

    constructor(error: Throwable) : super() {
        this.error = error
    }

    constructor(result: MovInfoResult) : super() {
        this.error = null
        this.result = result
    }
}
