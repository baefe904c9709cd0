/*
 * Holds either a study helper result or the Throwable from a failed call, and each constructor
 * nulls the other field.
 */
package com.telbemex.siwonlectureroom.data.network

class StudyHelperResponse : BaseResponse {
    var result: StudyHelperResult?

    constructor(result: StudyHelperResult) {
        this.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        this.error = error
        this.result = null
    }
}
