/*
 * Wraps a MyClassProductResult on success or a Throwable on failure; each constructor sets one and
 * leaves the other null.
 */
package com.telbemex.siwonlectureroom.data.network

class MyClassProductResponse : BaseResponse {
    var result: MyClassProductResult? = null

    constructor(error: Throwable) : super() {
        this.error = error
    }

    constructor(result: MyClassProductResult) : super() {
        this.error = null
        this.result = result
    }
}
