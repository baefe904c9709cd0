/*
 * Opens the Room database file LocalLecture.db holding only the LocalLecture table at schema
 * version 1. No migrations are registered, so raising the version without adding one makes Room
 * throw when it opens an older file.
 */
package com.telbemex.siwonlectureroom.data.lecture

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.telbemex.siwonlectureroom.data.lecture.dao.LocalLectureDao
import com.telbemex.siwonlectureroom.data.lecture.entity.LocalLecture

@Database(entities = [LocalLecture::class], version = 1, exportSchema = false)
abstract class LocalLectureDatabase : RoomDatabase() {
    abstract fun localLectureDao(): LocalLectureDao

    companion object {
        fun getLocalLecutreDatabase(context: Context) : LocalLectureDatabase{
            return Room.databaseBuilder(context, LocalLectureDatabase::class.java, "LocalLecture.db")
                .build()
        }
    }
}
