/*
 * Describes version data for a device, with Gson mapping the snake_case JSON keys min_version,
 * max_version and review_version onto camelCase properties. It parcels as five strings in
 * constructor order, and Creator reads them back by position in the same order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Version(
    val device: String,
    @SerializedName("min_version")
    val minVersion: String,
    @SerializedName("max_version")
    val maxVersion: String,
    @SerializedName("review_version")
    val reviewversion: String,
    val regdate: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel, since each readString fills
     * the next constructor parameter.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device)
        parcel.writeString(minVersion)
        parcel.writeString(maxVersion)
        parcel.writeString(reviewversion)
        parcel.writeString(regdate)
    }

    class Creator : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            // Parameters are filled by position: device, minVersion, maxVersion, reviewversion,
            // then regdate.
            return Version(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Version> = Creator()
    }
}
