/*
 * Has the same two-string limit/now shape as DeviceCount but is a separate type. Its writeToParcel
 * and companion creator share one field order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class DeviceCountMonth(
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

    companion object CREATOR : Parcelable.Creator<DeviceCountMonth> {
        /**
         * Reads limit and then now, in the order they were written; !! throws if either string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceCountMonth = with(parcel) {
            DeviceCountMonth(
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceCountMonth?> = arrayOfNulls(size)
    }
}
