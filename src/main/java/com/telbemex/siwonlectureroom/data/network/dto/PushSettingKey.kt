/*
 * Wraps a single result string in a Parcelable data class; writeToParcel writes that one string
 * and CREATOR reads it back through the Parcel constructor.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class PushSettingKey(
    val result: String
) : Parcelable {
    /**
     * A null string in the parcel fails the !! check with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushSettingKey> {
        override fun createFromParcel(parcel: Parcel): PushSettingKey {
            return PushSettingKey(parcel)
        }

        override fun newArray(size: Int): Array<PushSettingKey?> {
            return arrayOfNulls(size)
        }
    }
}
