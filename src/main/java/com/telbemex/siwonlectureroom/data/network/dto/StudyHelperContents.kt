/*
 * Pairs a cno with an lname plus a local isSelect flag that defaults to false, and parcels them as
 * two strings followed by an int.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class StudyHelperContents(
    val cno:String,
    val lname:String,
    var isSelect:Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cno)
        parcel.writeString(lname)
        // isSelect is written as an int, 1 for true and 0 for false.
        parcel.writeInt(if(isSelect){
            1
        } else { 0 }
        )
    }

    class Creator : Parcelable.Creator<StudyHelperContents> {
        override fun createFromParcel(parcel: Parcel): StudyHelperContents {
            // Reads in write order; any nonzero int becomes true, so a written 1 restores a
            // selected item.
            return StudyHelperContents(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StudyHelperContents?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyHelperContents> = Creator()
    }
}
