/*
 * Room table row for one word mission of one login on one record date, which Gson can also fill
 * from JSON. MissionDao reads rows by login and date, replaces a row on insert, and rewrites only
 * the progress fields in place.
 */
package com.obvelio.tortator.model.database.entity

import androidx.room.Entity

import com.google.gson.annotations.SerializedName

@Entity(tableName = "TortaTorMission", primaryKeys = ["word", "loginId", "recordDate"])
class TortaTorMission {
    var loginId: String = ""
    var recordDate: Long = 0L
    /**
     * updateProgress rewrites this, continueTime and currentRepeat on every day's row of this word
     * and login.
     */
    var continueLno: String = ""
    var continueTime: Long = 0L
    /**
     * The key is the word with loginId and recordDate, so each user's mission of each day keeps its
     * own row.
     */
    var word: String = ""
    var wordMeaning: String = ""
    var wordExample: String = ""
    var wordCategory: String = ""
    /**
     * Gson maps the snake_case JSON key to this field; fields without the annotation use their own
     * names.
     */
    @SerializedName("word_interpret")
    var wordInterpret: String = ""
    var example1: String = ""
    var wordNote: String = ""
    @SerializedName("example1_interpret")
    var example1Interpret: String = ""
    var example2: String = ""
    @SerializedName("example2_interpret")
    var example2Interpret: String = ""
    var example3: String = ""
    @SerializedName("example3_interpret")
    var example3Interpret: String = ""
    var synonym: String = ""
    var antonym: String = ""
    var wordSource: String = ""
    var memo: String = ""
    var repeatCount: Int = 0
    var currentRepeat: Int = 0
}
