/*
 * Represents one FAQ entry as six strings plus a mutable visible flag that defaults to false. It
 * is flattened into a Parcel in declaration order so the companion creator can rebuild it, and
 * FaqCategory calls these same methods to nest entries.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class Faq(
    val sno : String,
    val cate : String,
    val question : String,
    val answer : String,
    val modidate : String,
    val regdate : String,
    var visible : Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sno)
            writeString(cate)
            writeString(question)
            writeString(answer)
            writeString(modidate)
            writeString(regdate)
            // The flag is stored as an int because no boolean is written here: 1 means true and 0
            // means false.
            writeInt(if(visible) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Faq> {
        /**
         * Strings are read in the write order. Any nonzero int restores visible as true, so a
         * written 1 gives true and 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): Faq = with(parcel) {
            Faq(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
    }
}
