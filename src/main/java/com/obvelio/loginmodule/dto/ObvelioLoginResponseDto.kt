/*
 * Holds a login reply's code and message plus an optional nested result.
 */
package com.obvelio.loginmodule.dto

class ObvelioLoginResponseDto {
    var code = ""

    var message = ""

    var result: ObvelioLoginResultDto? = null
}
