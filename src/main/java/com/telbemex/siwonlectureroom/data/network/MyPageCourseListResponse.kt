/*
 * Wraps a MyPageCourseListResult on success or a Throwable on failure; each constructor sets one
 * and leaves the other null.
 */
package com.telbemex.siwonlectureroom.data.network

class MyPageCourseListResponse : BaseResponse {
    var result: MyPageCourseListResult? = null

    constructor(error: Throwable) : super() {
        this.error = error
    }

    constructor(result: MyPageCourseListResult) : super() {
        this.error = null
        this.result = result
    }
}
