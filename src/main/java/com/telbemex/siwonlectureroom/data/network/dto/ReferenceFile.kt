/*
 * Holds one file record as five strings and makes it Parcelable. ReferenceContent also calls
 * writeToParcel and createFromParcel directly to embed these records in its own parcel.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class ReferenceFile (
    val sno : String,
    val file_name : String,
    val file_size : String,
    val down_cnt : String,
    val down_url : String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel, because ReferenceContent reads these records back to
     * back with nothing between them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.sno)
        parcel.writeString(this.file_name)
        parcel.writeString(this.file_size)
        parcel.writeString(this.down_cnt)
        parcel.writeString(this.down_url)
    }

    companion object CREATOR : Parcelable.Creator<ReferenceFile> {
        override fun createFromParcel(parcel: Parcel) = ReferenceFile(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ReferenceFile?> = arrayOfNulls(size)
    }
}
