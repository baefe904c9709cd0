/*
 * Defines the Room database that keeps downloaded lectures in the DownloadLecture table at schema
 * version 2. getDownloadDatabase opens DownloadList.db with the 1-to-2 migration registered, so a
 * version 1 file is upgraded in place by adding two NOT NULL text columns rather than failing on
 * open.
 */
package com.telbemex.siwonlectureroom.data.download

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.telbemex.siwonlectureroom.data.download.dao.DownloadLectureDao
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture

@Database(entities = [DownloadLecture::class], version = 2, exportSchema = false)
abstract class DownloadDatabase : RoomDatabase() {
    abstract fun downloadLectureDao(): DownloadLectureDao

    companion object {
        fun getDownloadDatabase(context: Context): DownloadDatabase{
            return Room.databaseBuilder(context, DownloadDatabase::class.java, "DownloadList.db")
                .addMigrations(MIGRATION_1_2)
                .build()
        }
        const val SQL_ADD_VODLINK_WAY = "ALTER TABLE DownloadLecture ADD 'vodlinkWay' TEXT NOT NULL DEFAULT 'w'"  // VodLinkWay 변수 추가.
        /**
         * Rows that existed at version 1 are marked 'download_result_ok', while newly built
         * entities start as 'not_download_state'.
         */
        const val SQL_ADD_DOWNLOADSTATE = "ALTER TABLE DownloadLecture ADD  'downloadState' TEXT NOT NULL DEFAULT 'download_result_ok'"    // 다운로드 상태 저장 변수 추가.
        @JvmField
        val MIGRATION_1_2: Migration1To2 = Migration1To2()    // Database 마이그레이션 version 1->2
    }

    class Migration1To2: Migration(1,2) {
        /**
         * Both columns need a DEFAULT because SQLite will not add a NOT NULL column to a table
         * that may already hold rows without one.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(SQL_ADD_VODLINK_WAY )
            database.execSQL(SQL_ADD_DOWNLOADSTATE)
        }
    }

}
