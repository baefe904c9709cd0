/*
 * Holds an FAQ request outcome: each constructor sets either the result or the error, clearing the
 * other.
 */
package com.telbemex.siwonlectureroom.data.network

class FaqResponse : BaseResponse {
    var result: FaqResult? = null

    constructor(result: FaqResult) {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        super.error = error
        this.result = null
    }

}
