/*
 * Mutable progress record holding eight strings and an Int position, made Parcelable so it can
 * travel between components; writeToParcel and the Parcel constructor must keep one field order.
 * As a data class it also gets equals, hashCode and copy over all nine properties.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class ProgressTemp(
    var lessonIdx: String,
    var cno: String = "",
    var lno: String,
    var progressType: String,
    var runtime: String,
    var currentTime: String,
    var playPlaceType: String,
    var position: Int,
    var wdate: String? = ""
) : Parcelable {
    /**
     * Every argument is passed positionally, so the defaults for cno and wdate never apply here.
     * position is read with readInt in eighth place, matching writeInt. wdate is the only field
     * read without !!, so a null written for it comes back as null rather than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lessonIdx)
        parcel.writeString(cno)
        parcel.writeString(lno)
        parcel.writeString(progressType)
        parcel.writeString(runtime)
        parcel.writeString(currentTime)
        parcel.writeString(playPlaceType)
        parcel.writeInt(position)
        parcel.writeString(wdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressTemp> {
        override fun createFromParcel(parcel: Parcel): ProgressTemp {
            return ProgressTemp(parcel)
        }

        override fun newArray(size: Int): Array<ProgressTemp?> {
            return arrayOfNulls(size)
        }
    }

}
