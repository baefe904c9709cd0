/*
 * Holds one history entry read from the JSON keys history_str and w_date and carries it between
 * Android components as a Parcel; writeToParcel and the secondary constructor must keep the same
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyLog(
    @SerializedName("history_str")val historyStr:String,
    @SerializedName("w_date")val wDate:String
):Parcelable {
    /**
     * Each !! throws NullPointerException if the parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,  // historyStr
        parcel.readString()!!   // wDate
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(historyStr)
        parcel.writeString(wDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyLog> {
        override fun createFromParcel(parcel: Parcel): MyLog {
            return MyLog(parcel)
        }

        override fun newArray(size: Int): Array<MyLog?> {
            return arrayOfNulls(size)
        }
    }
}
