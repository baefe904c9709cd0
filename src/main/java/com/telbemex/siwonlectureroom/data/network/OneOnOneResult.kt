/*
 * Holds one-on-one entries and their categories, and both lists are nullable. The entries come
 * from the serialized key "1on1", which cannot be written as a Kotlin identifier, so the property
 * is renamed.
 */
package com.telbemex.siwonlectureroom.data.network

import com.google.gson.annotations.SerializedName
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOne
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOneCategory

data class OneOnOneResult (
    @SerializedName("1on1") val oneOnOne: ArrayList<OneOnOne>?,
    val category: ArrayList<OneOnOneCategory>?
)
