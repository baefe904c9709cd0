/*
 * Wraps a NoticeResult on success or a Throwable on failure. Each constructor explicitly clears
 * whichever field it does not set.
 */
package com.telbemex.siwonlectureroom.data.network

class NoticeResponse : BaseResponse {
    var result: NoticeResult? = null

    constructor(result: NoticeResult) : super() {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) : super() {
        super.error = error
        this.result = null
    }
}
