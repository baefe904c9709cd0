/*
 * Holds a course detail outcome; each constructor fills the result or the error, while code and
 * message keep their empty defaults.
 */
package com.telbemex.siwonlectureroom.data.network

class CourseDetailResponse : BaseResponse {
    var result: CourseDetailResult? = null

    constructor(result: CourseDetailResult) {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        super.error = error
        this.result = null
    }

}
