package com.obvelio.tortator.model.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One word of the day's mission with its video (movlink, rmin:rsec long) and three examples.
 */
@Parcelize
data class Word(
    val lno: String = "",
    val word: String = "",
    val movlink: String = "",
    val rmin: String = "",
    val rsec: String = "",
    @SerializedName("word_interpret")
    val wordInterpret: String = "",
    val pronounce: String = "",
    val example1: String = "",
    @SerializedName("example1_interpret")
    val example1Interpret: String = "",
    val example2: String = "",
    @SerializedName("example2_interpret")
    val example2Interpret: String = "",
    val example3: String = "",
    @SerializedName("example3_interpret")
    val example3Interpret: String = ""
) : Parcelable
