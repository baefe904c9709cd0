/*
 * Wraps a single result string as a Parcelable, written as the only Parcel entry and read back by
 * the companion creator.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class Fcm(
    val result : String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    companion object CREATOR : Parcelable.Creator<Fcm> {
        /**
         * The !! makes a null string throw instead of building an Fcm.
         */
        override fun createFromParcel(parcel: Parcel): Fcm = with(parcel) {
            Fcm(
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<Fcm?> = arrayOfNulls(size)
    }
}
