/*
 * Carries a user's progress record for one lesson between Android components by flattening it into
 * a Parcel and rebuilding it; writeToParcel and createFromParcel have to handle the same eight
 * fields in the same order and with the same types.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class DetailUserInfo(
    val edate: String,
    val rate: Int,
    val lesson_idx: String,
    val tno: String,
    val seqno: String,
    val vodlink: String,
    val lec_state: String,
    val examState: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * rate is written with writeInt, so createFromParcel must read it with readInt at that same
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(edate)
        parcel.writeInt(rate)
        parcel.writeString(lesson_idx)
        parcel.writeString(tno)
        parcel.writeString(seqno)
        parcel.writeString(vodlink)
        parcel.writeString(lec_state)
        parcel.writeString(examState)
    }
    companion object CREATOR : Parcelable.Creator<DetailUserInfo> {
        override fun createFromParcel(parcel: Parcel): DetailUserInfo {
            // Each string is read with !!, so a parcel holding a null string throws
            // NullPointerException here.
            return DetailUserInfo(
                parcel.readString()!!,  //edate
                parcel.readInt(),       //rate
                parcel.readString()!!,  //lesson_idx
                parcel.readString()!!,  //tno
                parcel.readString()!!,  //seqno
                parcel.readString()!!,  //vodlink
                parcel.readString()!!,  //lec_state
                parcel.readString()!!   //examState
            )
        }

        override fun newArray(size : Int) = arrayOfNulls<DetailUserInfo>(size)
    }
}
