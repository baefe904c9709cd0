/*
 * Holds a saved login's auto-login flag, type, token and id.
 */
package com.obvelio.loginmodule.dto

class LoginDataDto {
    var isAutoLogin = false // 자동로그인
    var loginType = 0 // 로그인 타입
    var loginToken = ""
    var loginId = ""
}
