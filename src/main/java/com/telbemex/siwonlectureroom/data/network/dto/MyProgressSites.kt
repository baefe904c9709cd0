/*
 * Groups MyProgressContents records under one site string and makes the group parcelable. The site
 * is written first, then the record count, then each record through
 * MyProgressContents.writeToParcel. The Parcel constructor reverses this with
 * MyProgressContents.CREATOR, so reading one site rebuilds the whole nested tree down to the
 * MyProgress items.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class MyProgressSites(
    val site : String,
    val contents : ArrayList<MyProgressContents>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // count followed by the items, as written in writeToParcel
        parcel.readInt().let { size ->
            ArrayList<MyProgressContents>(size).apply {
                repeat(size) { add(MyProgressContents.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(site)
        // If this count does not match the records written after it, the reader loses its place in
        // every field that follows.
        parcel.writeInt(contents.size)
        contents.forEach { contents ->
            contents.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyProgressSites> {
        override fun createFromParcel(parcel: Parcel): MyProgressSites {
            return MyProgressSites(parcel)
        }

        override fun newArray(size: Int): Array<MyProgressSites?> {
            return arrayOfNulls(size)
        }
    }
}
