/*
 * Holds one progress entry from JSON, mapping lesson_idx to lessonIdx, with a mutable integer
 * rate, and parcels it as three strings followed by one int that the secondary constructor reads
 * back in the same order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * rate falls back to 100 only when a Kotlin caller omits it; the parcel constructor always passes
 * the stored value.
 */
data class MyProgress(
    @SerializedName("lesson_idx")val lessonIdx:String,
    val cno:String,
    val lname:String,
    var rate:Int = 100
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,  // lesson_idx를 String으로 읽음
        parcel.readString()!!,  // cno를 String으로 읽음
        parcel.readString()!!,  // lname을 String으로 읽음
        parcel.readInt()        // rate는 Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lessonIdx)
        parcel.writeString(cno)
        parcel.writeString(lname)
        parcel.writeInt(rate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyProgress> {
        override fun createFromParcel(parcel: Parcel): MyProgress {
            return MyProgress(parcel)
        }

        override fun newArray(size: Int): Array<MyProgress?> {
            return arrayOfNulls(size)
        }
    }
}
