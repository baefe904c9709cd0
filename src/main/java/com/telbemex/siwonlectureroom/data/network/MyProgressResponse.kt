/*
 * Carries either a MyProgressResult or a Throwable. Each constructor sets one of them and nulls
 * the other, so at construction exactly one is non-null.
 */
package com.telbemex.siwonlectureroom.data.network

class MyProgressResponse: BaseResponse {
    var result: MyProgressResult? = null

    constructor(result: MyProgressResult):super(){
        super.error = null
        this.result = result
    }

    constructor(error: Throwable):super(){
        super.error = error
        this.result = null
    }
}
