/*
 * Carries a limit and a current count as strings, both defaulting to "0". It is parcelled by
 * writeToParcel and rebuilt by the companion creator in the same field order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class DeviceCount(
    val limit : String = "0",
    var now : String = "0"
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(limit)
            writeString(now)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceCount> {
        /**
         * Reads limit first and now second, matching the write order; swapping them would exchange
         * the two counts.
         */
        override fun createFromParcel(parcel: Parcel): DeviceCount = with(parcel) {
            DeviceCount(
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceCount?> = arrayOfNulls(size)
    }
}
