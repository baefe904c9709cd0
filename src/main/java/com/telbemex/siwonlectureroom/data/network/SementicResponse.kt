/*
 * Wraps a SementicResult or a Throwable. Each constructor assigns its own field and explicitly
 * nulls the other.
 */
package com.telbemex.siwonlectureroom.data.network

class SementicResponse : BaseResponse {

    var result: SementicResult? = null

    constructor(result: SementicResult):super(){
        super.error = null
        this.result = result
    }

    constructor(error:Throwable):super(){
        super.error = error
        this.result = null
    }
}
