/*
 * Holds person, written and profile strings; none of them is declared nullable.
 */
package com.telbemex.siwonlectureroom.data.network.dto

data class FreeDetailTeacher(
    val person: String,
    val written: String,
    val profile: String
)
