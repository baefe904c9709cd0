package com.obvelio.tortator.model.dto

class CheckResponse : BaseResponse() {
    var result: CheckResult? = null
}
