package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson builds a lecture through the no-argument constructor and the
 * fields the server leaves out (the app's own download and selection state) keep their defaults.
 * Parcelable so a lecture can be passed in a Bundle or Intent. Because this is a data class,
 * equals and hashCode also compare the selection flags and download fields, so toggling isSelect
 * changes equality.
 */
data class DetailLecture(
    @SerializedName("lecture_sno")
    val lectureSno: String = "", // 개별형 강의의 인덱스
    val cno: String = "", // 과목 번호
    val seqno: String = "", // 수강 번호
    val curriculum: String = "", // 커리큘럼
    var cname: String? = "", // 과목 이름
    val lname: String = "", // 강의명
    val rmin: String = "", // 재생 분
    val rsec: String = "", // 재생 초
    val sample: String = "", // 강의 샘플
    val cate: String = "", // 수강 카테고리
    val thumbnail: String? = "", // 강의 썸네일
    val vodlink: String = "", // 재생 최종 URL
    var rate: String? = "", // 진도율
    @SerializedName("lesson_idx")
    var lessonIdx: String = "", // 개선형 강의의 인덱스
    var isSelectMode: Boolean = false, // 다운로드를 위한 수강 리스트 길게 눌렀을 때 올라오는 선택 모드 판단 조건
    var isSelect: Boolean = false, // 다운로드를 위한 수강 리스트 길게 눌렀을 때 선택유무 판단
    @SerializedName("vodlink_way")
    val vodlinkWay: String = "w", // 강의 유형 구분
    var downloadState: String = "not_download_state",
    var pdflink: String? = "",
    var downloadTime: String? = "not_download_time",
    var tsec: String? = "not_download_time",
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The field order here is the parcel layout. createFromParcel reads in exactly this sequence,
     * so adding, removing or reordering a field must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lectureSno)
        parcel.writeString(cno)
        parcel.writeString(seqno)
        parcel.writeString(curriculum)
        parcel.writeString(cname)
        parcel.writeString(lname)
        parcel.writeString(rmin)
        parcel.writeString(rsec)
        parcel.writeString(sample)
        parcel.writeString(cate)
        parcel.writeString(thumbnail)
        parcel.writeString(vodlink)
        parcel.writeString(rate)
        parcel.writeString(lessonIdx)
        parcel.writeInt(if (isSelectMode) 1 else 0) // true/false를 Int로 변환하여 저장
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(vodlinkWay)
        parcel.writeString(downloadState)
        parcel.writeString(pdflink)
        parcel.writeString(downloadTime)
        parcel.writeString(tsec)
    }

    /**
     * The companion is named CREATOR so the platform finds the static CREATOR field when it
     * rebuilds an instance.
     */
    companion object CREATOR : Parcelable.Creator<DetailLecture> {
        /**
         * Every argument is passed by position, so constructor defaults never apply here. Non-null
         * fields use !!, so a null read for any of them throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DetailLecture {
            return DetailLecture(
                parcel.readString()!!,  //lectureSno
                parcel.readString()!!,  //cno
                parcel.readString()!!,  //seqno
                parcel.readString()!!,  //curriculum
                parcel.readString(),    //cname
                parcel.readString()!!,  //lname
                parcel.readString()!!,  //rmin
                parcel.readString()!!,  //rsec
                parcel.readString()!!,  //sample
                parcel.readString()!!,  //cate
                parcel.readString(),    //thumbnail
                parcel.readString()!!,  //vodlink
                parcel.readString(),    //rate
                parcel.readString()!!,  //lessonIdx
                parcel.readInt() != 0,  //isSelectMode (1이면 true, 0이면 false)
                parcel.readInt() != 0,  //isSelect
                parcel.readString()!!,  //vodlinkWay
                parcel.readString()!!,  //downloadState
                parcel.readString(),    //pdflink
                parcel.readString(),    //downloadTime
                parcel.readString()     //tsec
            )
        }
        override fun newArray(size: Int): Array<DetailLecture?> {
            return arrayOfNulls(size)
        }
    }
}
