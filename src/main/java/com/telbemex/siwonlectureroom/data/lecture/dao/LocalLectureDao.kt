/*
 * Room DAO for cached lecture rows: it counts and fetches by user and course and inserts whole
 * lists. updateLecture rewrites a lecture's server-supplied columns by unpacking the entity into
 * updateServerColumns.
 */
package com.telbemex.siwonlectureroom.data.lecture.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telbemex.siwonlectureroom.data.lecture.entity.LocalLecture

/**
 * Blocking queries, called off the main thread. A lecture row is keyed by user, course and
 * lecture number; updateLecture keeps the local playback columns.
 */
@Dao
abstract class LocalLectureDao {
    @Query("SELECT COUNT(*) FROM LocalLecture WHERE cno = :cno AND userId = :userId")
    abstract fun getLectureCountbyCno(cno: String, userId: String): Int

    @Query("SELECT * FROM LocalLecture WHERE userId = :userId AND cno = :cno AND lectureSno = :lectureSno LIMIT 1")
    abstract fun getLecture(userId: String, cno: String, lectureSno: String): LocalLecture?

    @Insert
    abstract fun insertAllList(list: List<LocalLecture>)

    /**
     * The rate parameter is written to both rate and originalRate, so after an update the two are
     * equal.
     */
    @Query("UPDATE LocalLecture SET lname = :lname, rate = :rate, originalRate = :rate, vodlink = :vodlink, vodlinkWay = :vodlinkWay, pdflink = :pdflink, downloadState = :downloadState WHERE userId = :userId AND cno = :cno AND lectureSno = :lectureSno")
    abstract fun updateServerColumns(userId: String, cno: String, lectureSno: String, lname: String, rate: String?, vodlink: String, vodlinkWay: String, pdflink: String?, downloadState: String)

    /**
     * Matches on the entity's own userId, cno and lectureSno; if no row matches, nothing is
     * updated and no row is inserted.
     */
    fun updateLecture(lecture: LocalLecture) = with(lecture) {
        updateServerColumns(userId, cno, lectureSno, lname, rate, vodlink, vodlinkWay, pdflink, downloadState)
    }
}
