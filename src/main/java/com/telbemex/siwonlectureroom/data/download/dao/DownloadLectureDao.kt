/*
 * Room DAO for downloaded lecture rows; each query, update and delete is limited to one userId.
 * The list and count reads return finished rows in id order, and getAllDownloadClassList reduces
 * them to one row per course. Single-row lookups match course, lecture number and a file name,
 * given either exactly or as the last path segment. Writes insert a row, update its state by exact
 * file name or replace the file name as well, and delete by file name, course or user.
 */
package com.telbemex.siwonlectureroom.data.download.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture

/**
 * Blocking queries, called off the main thread. Lists and counts hold only finished downloads
 * ("download_result_ok") except getDownloadStateAllListByCno, which holds every state.
 */
@Dao
interface DownloadLectureDao {
    @Query("SELECT * FROM DownloadLecture WHERE userId = :userId AND downloadState = 'download_result_ok' ORDER BY id")
    fun getAllList(userId: String): List<DownloadLecture>

    @Query("SELECT * FROM DownloadLecture WHERE cno = :cno AND userId = :userId AND downloadState = 'download_result_ok' ORDER BY id")
    fun getDownloadListByCno(cno: String, userId: String): List<DownloadLecture>

    @Query("SELECT * FROM DownloadLecture WHERE cno = :cno AND userId = :userId ORDER BY id")
    fun getDownloadStateAllListByCno(cno: String, userId: String): List<DownloadLecture>

    /** One row (the first downloaded lecture) per course. */
    @Query("SELECT * FROM DownloadLecture WHERE id IN (SELECT MIN(id) FROM DownloadLecture WHERE userId = :userId AND downloadState = 'download_result_ok' GROUP BY cno) ORDER BY id")
    fun getAllDownloadClassList(userId: String): List<DownloadLecture>

    @Query("DELETE FROM DownloadLecture WHERE fileName = :fileName AND userId = :userId")
    fun deleteListByFileName(fileName: String, userId: String)

    @Query("DELETE FROM DownloadLecture WHERE cno = :cno AND userId = :userId")
    fun deleteDownloadClassList(cno: String, userId: String)

    @Query("DELETE FROM DownloadLecture WHERE userId = :userId")
    fun deleteAll(userId: String)

    /**
     * LIMIT 1 makes the result a single nullable row; if several rows match, the query does not
     * fix which one is returned.
     */
    @Query("SELECT * FROM DownloadLecture WHERE cno = :cno AND lectureSno = :lectureSno AND userId = :userId AND fileName = :fileName LIMIT 1")
    fun getDownloadLecture(cno: String, lectureSno: String, userId: String, fileName: String): DownloadLecture?

    /** Matches a stored name equal to simpleName or a stored path ending in "/simpleName". */
    @Query("SELECT * FROM DownloadLecture WHERE cno = :cno AND lectureSno = :lectureSno AND userId = :userId AND (fileName = :simpleName OR fileName LIKE '%/' || :simpleName) LIMIT 1")
    fun getDownloadLecturebySimpleName(cno: String, lectureSno: String, userId: String, simpleName: String): DownloadLecture?

    @Insert
    fun insertList(lecture: DownloadLecture)

    @Query("UPDATE DownloadLecture SET downloadState = :state WHERE cno = :cno AND lectureSno = :lectureSno AND userId = :userId AND fileName = :fileName")
    fun updateDownloadState(state: String, cno: String, lectureSno: String, userId: String, fileName: String)

    /** Sets the state and the stored file name of the course's lecture. */
    @Query("UPDATE DownloadLecture SET downloadState = :state, fileName = :fileName WHERE cno = :cno AND lectureSno = :lectureSno AND userId = :userId")
    fun updateDownloadStateWithFilename(state: String, cno: String, lectureSno: String, userId: String, fileName: String)

    @Query("SELECT COUNT(*) FROM DownloadLecture WHERE userId = :userId AND downloadState = 'download_result_ok'")
    fun getDownloadCount(userId: String): Int
}
