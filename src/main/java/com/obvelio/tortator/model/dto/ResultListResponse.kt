package com.obvelio.tortator.model.dto

/**
 * result.data holds one entry per finished day, each with its words.
 */
class ResultListResponse : BaseResponse() {
    var result: Result? = null

    class Result(var data: List<Entry>? = null)

    class Entry(var setdate: String = "", var word: List<Word>? = null)
}
