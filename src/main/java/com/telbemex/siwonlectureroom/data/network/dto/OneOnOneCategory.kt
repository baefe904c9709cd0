package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An inquiry type of siwonapp/mypage/1on1. Parcelable so the list can be passed in an Intent.
 */
@Parcelize
data class OneOnOneCategory(
    val name: String,
    val code: String
) : Parcelable
