/*
 * Holds a category list outcome: each constructor sets the result or the error, clearing the
 * other.
 */
package com.telbemex.siwonlectureroom.data.network

class CategoryListResponse : BaseResponse {

    var result: CategoryResult? = null

    constructor(result: CategoryResult) {
        super.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        super.error = error
        this.result = null
    }

}
