/*
 * Holds either a Q&A result or the Throwable from a failed call, and each constructor nulls the
 * other field.
 */
package com.telbemex.siwonlectureroom.data.network

class StudyQnaResponse : BaseResponse {
    var result: StudyQnaResult?

    constructor(result: StudyQnaResult) {
        this.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        this.error = error
        this.result = null
    }
}
