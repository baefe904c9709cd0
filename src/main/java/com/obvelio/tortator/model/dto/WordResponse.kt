package com.obvelio.tortator.model.dto

class WordResponse : BaseResponse() {
    var result: WordData? = null
}
