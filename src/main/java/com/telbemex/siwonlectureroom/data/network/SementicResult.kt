/*
 * Pairs the user info parsed from the user_info key with semantic contents, each left null when
 * the server omits it.
 */
package com.telbemex.siwonlectureroom.data.network

import com.google.gson.annotations.SerializedName
import com.telbemex.siwonlectureroom.data.network.dto.Sementic
import com.telbemex.siwonlectureroom.data.network.dto.UserInfo

data class SementicResult(
    @SerializedName("user_info")
    val userInfo: UserInfo?,
    val contents: Sementic?,
)
