/*
 * Wraps a ReferenceResult on success or a Throwable on failure. Each constructor explicitly clears
 * the field it does not set.
 */
package com.telbemex.siwonlectureroom.data.network

class ReferenceResponse: BaseResponse {
    var result: ReferenceResult? = null

    constructor(result: ReferenceResult):super(){
        super.error = null
        this.result = result
    }

    constructor(error: Throwable):super(){
        super.error = error
        this.result = null
    }
}
