/*
 * Shared code and message fields; SUCCESS_CODE can only be set inside this class.
 */
package com.obvelio.tortator.model.dto

open class BaseResponse(
    var code: String = "",
    var message: String = ""
) {
    companion object {
        var SUCCESS_CODE: String = "1"
            private set
    }
}
