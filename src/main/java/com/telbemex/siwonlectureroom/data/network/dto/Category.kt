package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A site of siwonapp/site. Parcelable so the list can be passed in a Bundle.
 */
@Parcelize
data class Category(
    @SerializedName("site_cate")
    val siteCate: String,
    @SerializedName("site_name")
    val siteName: String,
    val productsUrl: String? = null,
    val reviewUrl: String? = null
) : Parcelable
