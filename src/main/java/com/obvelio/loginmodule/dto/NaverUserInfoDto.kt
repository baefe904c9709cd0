/*
 * Models a Naver user-info reply: result code, message, nested response.
 */
package com.obvelio.loginmodule.dto

class NaverUserInfoDto {
    var response: NaverResponseDto? = null

    var resultcode = ""

    var message = ""
}
