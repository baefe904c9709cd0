/*
 * Carries either a Throwable or a MyLogResult; each constructor sets one and leaves the other
 * null.
 */
package com.telbemex.siwonlectureroom.data.network

class MyLogResponse : BaseResponse {
    var result: MyLogResult? = null

    constructor(error: Throwable) : super() {
        this.error = error
    }

    constructor(result: MyLogResult) : super() {
        this.error = null
        this.result = result
    }
}
