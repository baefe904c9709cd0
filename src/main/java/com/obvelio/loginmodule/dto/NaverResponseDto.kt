/*
 * Holds the email and id from a Naver user-info response body.
 */
package com.obvelio.loginmodule.dto

class NaverResponseDto {
    var email = ""

    var id = ""
}
