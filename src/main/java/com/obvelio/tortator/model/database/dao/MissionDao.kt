package com.obvelio.tortator.model.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvelio.tortator.model.database.entity.TortaTorMission

@Dao
interface MissionDao {
    /**
     * recordDate is matched exactly, so callers must pass the same Long that was stored. No match
     * gives an empty list.
     */
    @Query("SELECT * FROM TortaTorMission WHERE loginId = :loginId AND recordDate=:whereDate")
    fun findByLoginAndDate(loginId: String, whereDate: Long): List<TortaTorMission>

    /**
     * The key is word, loginId and recordDate, so only the same word of the same login and day is
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tortaTorMission: TortaTorMission)

    /**
     * Touches this login's rows of the word, of every day, and none if the loginId differs.
     */
    @Query("UPDATE TortaTorMission SET continueLno=:valueLno, continueTime=:valueContinueTime, currentRepeat=:valueCurrentRepeatCount WHERE word=:whereWord AND loginId = :loginId")
    fun updateProgress(
        valueLno: String,
        valueContinueTime: Long,
        valueCurrentRepeatCount: Int,
        whereWord: String,
        loginId: String
    )
}
