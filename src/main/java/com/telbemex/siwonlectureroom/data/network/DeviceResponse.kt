/*
 * Holds a device request outcome: each constructor sets either the result or the error, clearing
 * the other.
 */
package com.telbemex.siwonlectureroom.data.network

class DeviceResponse : BaseResponse {
    var result: DeviceResult?  = null

    constructor(result: DeviceResult) {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        super.error = error
        this.result = null
    }
}
