package com.obvelio.tortator.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obvelio.tortator.model.database.dao.MissionDao
import com.obvelio.tortator.model.database.entity.TortaTorMission

/**
 * The schema is not exported, and any entity change needs a higher version. The rows hold the day's
 * mission, which is fetched again when none is stored, so a file of an older version is rebuilt.
 */
@Database(entities = [TortaTorMission::class], exportSchema = false, version = 2)
abstract class TortaTorDatabase : RoomDatabase() {
    abstract fun missionDao(): MissionDao
    companion object {
        fun create(context: Context): TortaTorDatabase {
            // Each call builds a separate database object over the same file.
            return Room.databaseBuilder(context, TortaTorDatabase::class.java, "TortaTorMission.db").fallbackToDestructiveMigration().build()
        }
    }
}
