/*
 * Holds a user's id, name, image and registration date, and is Parcelable via @Parcelize.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * k_name defaults to an empty string in Kotlin constructor calls and stays writable after
 * creation.
 */
@Parcelize
data class Member(
    val id: String,
    var k_name : String = "",
    val user_image: String,
    val register_date: String
) : Parcelable
