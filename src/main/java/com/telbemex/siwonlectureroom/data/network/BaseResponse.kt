/*
 * Base for responses, holding code and message (empty by default) and error (null by default).
 */
package com.telbemex.siwonlectureroom.data.network

open class BaseResponse(
        var code: String? = "",
        var message: String? = "",
        var error: Throwable? = null
) {
    /**
     * Known string values for code.
     */
    companion object {
        const val SUCCESS_CODE = "1"
        const val ERROR_CODE = "2"
        const val DUPLICATE_LOGIN_CODE = "3"
    }
}
