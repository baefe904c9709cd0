/*
 * Holds a free lecture list outcome; each constructor fills the result or the error, while code
 * and message keep their empty defaults.
 */
package com.telbemex.siwonlectureroom.data.network

class FreeLectureListResponse : BaseResponse {

    var result: FreeLectureListResult? = null

    constructor(result: FreeLectureListResult) {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        super.error = error
        this.result = null
    }

}
