/*
 * Carries either a Throwable or a HomeNewResult; each constructor sets one of them and leaves the
 * other null.
 */
package com.telbemex.siwonlectureroom.data.network

class HomeNewResponse : BaseResponse {
    var result: HomeNewResult? = null

    constructor(error: Throwable) : super() {
        this.error = error
    }

    constructor(result: HomeNewResult) : super() {
        this.error = null
        this.result = result
    }
}
