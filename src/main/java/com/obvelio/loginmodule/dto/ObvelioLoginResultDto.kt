/*
 * Maps the result's member_id and login_token JSON keys through Gson annotations.
 */
package com.obvelio.loginmodule.dto

import com.google.gson.annotations.SerializedName

class ObvelioLoginResultDto {
    @SerializedName("member_id")
    var memberId = ""

    @SerializedName("login_token")
    var loginToken = ""
}
