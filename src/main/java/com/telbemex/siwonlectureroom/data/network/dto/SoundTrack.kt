/*
 * Holds a track name, a link and a play flag, and writes them to a Parcel as two strings and an
 * int that the Parcel constructor reads back in the same order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class SoundTrack(
    val lname: String,
    val link: String,
    var isPlay: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!= 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(lname)
            writeString(link)
            // isPlay is sent as 1 or 0, and any nonzero int reads back as true.
            writeInt(if(isPlay) 1 else 0)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoundTrack> {
        override fun createFromParcel(parcel: Parcel): SoundTrack {
            return SoundTrack(parcel)
        }

        override fun newArray(size: Int): Array<SoundTrack?> {
            return arrayOfNulls(size)
        }
    }
}
