/*
 * Holds one device record as four strings and makes it a Parcelable, so writeToParcel and the
 * companion creator must agree on one fixed field order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class Device(
    val idx : String = "",
    var deviceid : String = "",
    var model : String = "",
    val regdate : String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(idx)
            writeString(deviceid)
            writeString(model)
            writeString(regdate)
        }
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        /**
         * Fields are read back by position: idx, deviceid, model, regdate. Reordering either side
         * silently swaps values, and !! throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel): Device = with(parcel) {
            Device(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
    }
}
