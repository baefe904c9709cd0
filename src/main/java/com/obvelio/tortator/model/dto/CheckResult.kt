/*
 * Serializable check result whose three string flags Gson reads from snake_case JSON keys; each
 * defaults to empty.
 */
package com.obvelio.tortator.model.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckResult(
    @SerializedName("state_flag")
    val stateFlag: String = "",
    @SerializedName("lesson_idx")
    val lessonIdx: String = "",
    @SerializedName("word_flag")
    val wordFlag: String = ""
) : Serializable
