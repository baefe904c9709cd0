/*
 * Describes one site category, where the Gson key idx fills appCate, plus a selected flag that the
 * parcel methods carry along. Fields go into the Parcel as an int, three strings, then an int, and
 * the Parcel constructor reads them back in that order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SiteCate(
    @SerializedName(value = "idx")
    val appCate: Int,
    val child: String,
    val name: String,
    val code: String,
    var selected: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
        )

    override fun writeToParcel(parcel: Parcel, i: Int) {
        with (parcel) {
            writeInt(appCate)
            writeString(child)
            writeString(name)
            writeString(code)
            // The Boolean travels as an int: true becomes 1, and on read any nonzero value gives
            // true.
            writeInt(if (selected) 1 else 0)
        }
    }
    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<SiteCate> {
        override fun createFromParcel(parcel: Parcel): SiteCate {
            return SiteCate(parcel)
        }

        override fun newArray(size: Int): Array<SiteCate?> {
            return arrayOfNulls(size)
        }
    }
}
