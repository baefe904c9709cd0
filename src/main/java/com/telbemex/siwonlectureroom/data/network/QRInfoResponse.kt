/*
 * Wraps a QRInfoResult or a Throwable. Each constructor sets its own field and nulls the other, so
 * exactly one is non-null at creation.
 */
package com.telbemex.siwonlectureroom.data.network

class QRInfoResponse : BaseResponse {

    var result: QRInfoResult? = null

    constructor(result: QRInfoResult): super() {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable): super() {
        super.error = error
        this.result = null
    }
}
