/*
 * Carries either a Throwable or a HomeResult; each constructor sets one and leaves the other null.
 */
package com.telbemex.siwonlectureroom.data.network

class HomeResponse : BaseResponse {
    var result: HomeResult? = null

    constructor(error: Throwable) : super() {
        this.error = error
    }

    constructor(result: HomeResult) : super() {
        this.error = null
        this.result = result
    }
}
