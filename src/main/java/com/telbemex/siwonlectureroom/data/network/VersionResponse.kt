/*
 * Holds either a version result or the Throwable from a failed call, and each constructor nulls
 * the other field.
 */
package com.telbemex.siwonlectureroom.data.network

class VersionResponse : BaseResponse {
    var result: VersionResult?

    constructor(result: VersionResult) {
        this.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        this.error = error
        this.result = null
    }
}
