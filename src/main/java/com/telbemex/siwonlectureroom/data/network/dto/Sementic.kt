/*
 * Holds eight string fields of a lecture entry and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two lists must therefore change
 * together.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class Sementic(
    var contents_name: String="", // 탭에서 보여질 영역 // 국가/사회, 규범 코드
    var lecture_name: String="", // 제목에 붙을 영역
    var lecture_edate: String="", // 마지막 수강 시간에 뿌려져야할 영역
    var cno: String="",
    var lecture_sno: String="",
    var lesson_idx: String="",
    var lecture_vod: String="", // vod 경로
    var site_code: String=""
    ) : Parcelable {

    /**
     * Each readString is forced non-null with !!, so a null string in the parcel throws a
     * NullPointerException rather than falling back to the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(contents_name)
            writeString(lecture_name)
            writeString(lecture_edate)
            writeString(cno)
            writeString(lecture_sno)
            writeString(lesson_idx)
            writeString(lecture_vod)
            writeString(site_code)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Sementic> {
        override fun createFromParcel(parcel: Parcel): Sementic {
            return Sementic(parcel)
        }
        override fun newArray(size: Int): Array<Sementic?> {
            return arrayOfNulls(size)
        }
    }
}
