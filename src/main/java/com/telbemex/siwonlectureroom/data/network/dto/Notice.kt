/*
 * Holds one notice as Gson maps it from JSON, where w_date lands in wData, and lets it travel in a
 * Parcel. The parcel layout is seven strings followed by the visible flag, and the constructor
 * reads them back in that same order. visible is mutable and defaults to false.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notice(
    val sno : String,
    val notice : String,
    val id: String,
    val name : String,
    val subject : String,
    val content : String,
    @SerializedName("w_date")
    val wData : String,
    var visible : Boolean = false
) : Parcelable {
    /**
     * The seven strings come first and the flag comes last, matching writeToParcel; a null string
     * at any slot throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sno)
        parcel.writeString(notice)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(subject)
        parcel.writeString(content)
        parcel.writeString(wData)
        // visible is stored as the int 1 or 0. The constructor turns any nonzero value back into
        // true, so writing true gives 1, and 1 != 0 reads back as true.
        parcel.writeInt(if (visible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notice> {
        override fun createFromParcel(parcel: Parcel): Notice {
            return Notice(parcel)
        }

        override fun newArray(size: Int): Array<Notice?> {
            return arrayOfNulls(size)
        }
    }
}
