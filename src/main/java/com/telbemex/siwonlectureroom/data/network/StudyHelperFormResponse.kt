/*
 * Holds either a study helper form result or the failure Throwable, never both, since each
 * constructor sets the unused field to null.
 */
package com.telbemex.siwonlectureroom.data.network

class StudyHelperFormResponse : BaseResponse {
    var result: StudyHelperFormResult?

    constructor(result: StudyHelperFormResult) {
        this.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        this.error = error
        this.result = null
    }
}
