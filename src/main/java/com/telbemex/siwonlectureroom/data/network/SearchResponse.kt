/*
 * Wraps a SearchResult or a Throwable. Only the field matching the constructor used is non-null
 * afterwards.
 */
package com.telbemex.siwonlectureroom.data.network

class SearchResponse: BaseResponse {
    var result: SearchResult? = null

    constructor(result: SearchResult):super(){
        super.error = null
        this.result = result
    }

    constructor(error: Throwable):super(){
        super.error = error
        this.result = null
    }
}
