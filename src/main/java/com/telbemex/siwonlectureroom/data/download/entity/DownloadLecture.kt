/*
 * Maps one row of the DownloadLecture table: Room stores every var except the @Ignore ones, which
 * live only in memory and are never written or read back. Left at 0, id lets Room assign the next
 * key on insert.
 */
package com.telbemex.siwonlectureroom.data.download.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "DownloadLecture")
class DownloadLecture {
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
    var seqno: String = ""
    var cno: String = ""
    var curriculum: String = ""
    var cname: String = ""
    var lname: String = ""
    var rmin: String = ""
    var rsec: String = ""
    var sample: String = ""
    var cate: String = ""
    var thumbnail: String = ""
    var vodlink: String = ""
    var fileName: String = ""
    var siteCode: String = ""
    var lessonIdx: String = ""
    var lectureSno: String = ""
    var person: String = ""
    var personImg: String = ""
    var edate: String = ""
    var tno: String = ""
    var userId: String = ""
    /**
     * Matches the 'w' default that the version 2 migration gives older rows.
     */
    var vodlinkWay: String = "w"
    var downloadState: String = "not_download_state"    // 다운로드 상태 변수

    @Ignore
    var isChecked = false

    @Ignore
    var rate = 0

    @Ignore
    var pdflink : String = "not_pdf_link"

    @Ignore
    var downloadTime : String? = "not_download_time"

    @Ignore
    var serverPlayTime : String? = "not_download_time"

}
