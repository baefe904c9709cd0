/*
 * Holds one reply as five strings and makes it Parcelable, so writeToParcel and createFromParcel
 * must handle the fields in the same fixed order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class QnaReply (
    val sno : String,
    val id : String,
    val name : String,
    val content : String,
    val wdate : String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.sno)
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.content)
        parcel.writeString(this.wdate)
    }

    companion object CREATOR : Parcelable.Creator<QnaReply> {
        /**
         * Reads the strings in the order writeToParcel wrote them; swapping two reads would not
         * fail, it would silently put values in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = QnaReply(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<QnaReply?> = arrayOfNulls(size)
    }
}
