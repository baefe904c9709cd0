/*
 * Carries either a Throwable or a MemberResult; each constructor sets one and leaves the other
 * null.
 */
package com.telbemex.siwonlectureroom.data.network

class MemberResponse : BaseResponse {
    var result: MemberResult? = null

    constructor(error: Throwable) : super() {
        this.error = error
    }

    constructor(result: MemberResult) : super() {
        this.error = null
        this.result = result
    }
}
