/*
 * Wraps a LectureInfoListResult on success or a Throwable on failure; each constructor sets one
 * and leaves the other null.
 */
package com.telbemex.siwonlectureroom.data.network

class LectureInfoListResponse : BaseResponse {
    var result: LectureInfoListResult? = null

    constructor(error: Throwable) : super() {
        this.error = error
    }

    constructor(result: LectureInfoListResult) : super() {
        this.error = null
        this.result = result
    }
}
