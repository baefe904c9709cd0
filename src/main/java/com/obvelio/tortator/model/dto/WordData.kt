package com.obvelio.tortator.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The day's mission: setdate is "yyyy-MM-dd"; the continue values and currentRepeat are the
 * progress kept by WordStorage.
 */
data class WordData(
    var setdate: String = "",
    var continueTime: Long = 0L,
    var continueLno: String = "",
    var repeat: Int = 0,
    var currentRepeat: Int = 0,
    var word: ArrayList<Word>? = null,
    @SerializedName("lesson_idx")
    var lessonIdx: String = ""
)
