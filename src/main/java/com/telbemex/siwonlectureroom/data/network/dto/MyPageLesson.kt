/*
 * Holds one lesson of eight strings plus an optional nested MyPageLately and parcels it as one
 * flat stream. writeToParcel emits the strings, then an int flag, then the nested fields only when
 * present. The secondary constructor reads in the same order, so the flag decides whether
 * MyPageLately.createFromParcel consumes more data or lately becomes null.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class MyPageLesson(
    val sno:String,
    val tname:String,
    val tdate:String,
    val state:String,
    val site:String,
    val tcnt:String,
    val edate:String,
    val sdate:String,
    val lately: MyPageLately?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // presence flag followed by the nested object
        if (parcel.readInt() != 0) MyPageLately.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sno)
        parcel.writeString(tname)
        parcel.writeString(tdate)
        parcel.writeString(state)
        parcel.writeString(site)
        parcel.writeString(tcnt)
        parcel.writeString(edate)
        parcel.writeString(sdate)
        // The 1 or 0 marker is what lets the reader restore a null lately, because a missing
        // object writes nothing after the flag.
        if (lately != null) {
            parcel.writeInt(1)
            lately.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyPageLesson> {
        override fun createFromParcel(parcel: Parcel): MyPageLesson {
            return MyPageLesson(parcel)
        }

        override fun newArray(size: Int): Array<MyPageLesson?> {
            return arrayOfNulls(size)
        }
    }
}
