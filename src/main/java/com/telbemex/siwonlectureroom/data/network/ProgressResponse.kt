/*
 * Wraps the Progress DTO directly rather than a dedicated result class. Otherwise it follows the
 * same pattern, where the success constructor nulls the error and the failure constructor nulls
 * the result.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Progress

class ProgressResponse: BaseResponse {
    var result: Progress? = null

    constructor(result: Progress):super(){
        super.error = null
        this.result = result
    }

    constructor(error: Throwable):super(){
        super.error = error
        this.result = null
    }
}
