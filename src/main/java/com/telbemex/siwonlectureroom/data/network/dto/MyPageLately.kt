/*
 * Holds one record of five strings decoded from JSON, with lecture_sno mapped to lectureSno, and
 * makes it Parcelable so MyPageLesson can embed it; the strings are written and read in one fixed
 * order: idx, cno, lectureSno, lname, wdate.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyPageLately(
    val idx:String,
    val cno:String,
    @SerializedName("lecture_sno")val lectureSno:String,
    val lname:String,
    val wdate:String,
):Parcelable{
    /**
     * Reads by position, so reordering either this list or writeToParcel shifts values into the
     * wrong fields; a null entry makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idx)
        parcel.writeString(cno)
        parcel.writeString(lectureSno)
        parcel.writeString(lname)
        parcel.writeString(wdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyPageLately> {
        override fun createFromParcel(parcel: Parcel): MyPageLately {
            return MyPageLately(parcel)
        }

        override fun newArray(size: Int): Array<MyPageLately?> {
            return arrayOfNulls(size)
        }
    }
}
