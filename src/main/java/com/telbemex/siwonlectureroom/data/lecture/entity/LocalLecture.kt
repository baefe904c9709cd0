/*
 * Maps one row of the LocalLecture table, where every field is stored, including selection flags
 * and playback position. Room makes nullable String fields nullable columns and the rest NOT NULL,
 * and keeps the two Boolean flags as 0 or 1 integers.
 */
package com.telbemex.siwonlectureroom.data.lecture.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LocalLecture")
class LocalLecture{
    /**
     * Left at 0, id lets Room assign the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
    var seqno: String = ""
    var cno: String = ""
    var curriculum: String = ""
    var cname: String? = ""
    var lname: String = ""
    var rmin: String = ""
    var rsec: String = ""
    var sample: String = ""
    var cate: String = ""
    var thumbnail: String? = ""
    var vodlink: String = ""
    var lectureSno: String = ""
    var rate: String? = ""
    var isSelect: Boolean = false
    var isSelectMode: Boolean = false
    var localRunTime: Int = 0
    var localDuration: Long = 0
    var localLastPosition: Long = 0
    var lessonIdx: String = ""
    var vodlinkWay: String = "w"
    var downloadState: String = "not_download_state"    // 다운로드 상태 변수
    var pdflink: String? = ""
    var downloadTime: String = "not_download_time"
    var userId: String = ""
    var originalRate : String? = "0"
    var serverPlayTime: String = ""
}
