/*
 * Holds a free lecture detail outcome; each constructor fills the result or the error, while code
 * and message keep their empty defaults.
 */
package com.telbemex.siwonlectureroom.data.network

class FreeDetailResponse : BaseResponse {

    var result: FreeDetailResult? = null

    constructor(result: FreeDetailResult) {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        super.error = error
        this.result = null
    }

}
