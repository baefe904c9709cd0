/*
 * Holds one progress record as eight strings and makes it Parcelable so it can be passed between
 * Android components; writeToParcel writes the fields in declaration order, and CREATOR rebuilds
 * the object through the Parcel constructor in that same order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

class ProgressItem (val lesson_idx: String,
                     val cno: String,
                     val lno: String,
                     val type: String,
                     val runtime: String,
                     val place: String,
                     val play_place: String,
                     val wdate: String) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly, since a swap on one side shifts every later
     * field; a null string fails the !! check with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lesson_idx)
        parcel.writeString(cno)
        parcel.writeString(lno)
        parcel.writeString(type)
        parcel.writeString(runtime)
        parcel.writeString(place)
        parcel.writeString(play_place)
        parcel.writeString(wdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR; newArray returns an all-null array for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ProgressItem> {
        override fun createFromParcel(parcel: Parcel): ProgressItem {
            return ProgressItem(parcel)
        }

        override fun newArray(size: Int): Array<ProgressItem?> {
            return arrayOfNulls(size)
        }
    }

}
