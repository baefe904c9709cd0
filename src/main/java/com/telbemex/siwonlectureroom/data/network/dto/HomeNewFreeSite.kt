package com.telbemex.siwonlectureroom.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A site tab of the home free lectures; isSelect is kept here, not sent by the server.
 */
data class HomeNewFreeSite(
    @SerializedName("site_code")
    val siteCode: String,
    val title: String,
    @SerializedName("image_url")
    val imageUrl: String
) {
    @set:JvmName("changeSelect")
    var isSelect: Boolean = false

    fun setSelect(select: Boolean) {
        isSelect = select
    }
}
