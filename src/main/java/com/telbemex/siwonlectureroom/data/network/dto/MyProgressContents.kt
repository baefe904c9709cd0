/*
 * Carries one progress record made of eight text fields and a list of MyProgress items, and turns
 * it into an Android Parcel and back. writeToParcel writes the eight strings in a fixed order,
 * then the list count, then each item. The Parcel constructor reads the values back in that same
 * order, so the two must always change together. Android rebuilds instances through CREATOR.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class MyProgressContents(
    val sno : String,
    val tname : String,
    val tdate : String,
    val state : String,
    val site : String,
    val sdate : String,
    val edate : String,
    val is_single : String,
    val progress : ArrayList<MyProgress>
) : Parcelable {
    /**
     * Values are read by position, in writeToParcel's order; each readString()!! throws
     * NullPointerException if a null string was stored at that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // count followed by the items, as written in writeToParcel
        parcel.readInt().let { size ->
            ArrayList<MyProgress>(size).apply {
                // Each item reads its own fields from the shared parcel position, so a count of 3
                // reads three MyProgress records back to back.
                repeat(size) { add(MyProgress.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sno)
        parcel.writeString(tname)
        parcel.writeString(tdate)
        parcel.writeString(state)
        parcel.writeString(site)
        parcel.writeString(sdate)
        parcel.writeString(edate)
        parcel.writeString(is_single)
        // The count goes first so the reader knows how many items follow; an empty list writes 0
        // and reads back as an empty ArrayList.
        parcel.writeInt(progress.size)
        progress.forEach { progress ->
            progress.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyProgressContents> {
        override fun createFromParcel(parcel: Parcel): MyProgressContents {
            return MyProgressContents(parcel)
        }

        override fun newArray(size: Int): Array<MyProgressContents?> {
            return arrayOfNulls(size)
        }
    }
}
