/*
 * Carries a server status, an error message and an optional URL, and flattens them into a Parcel
 * in that order for CREATOR to rebuild.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class ServerState(val state:String, val errormsg:String, val url:String?) : Parcelable {
    /**
     * state and errormsg are forced non-null on read, while url alone may come back as null.
     */
    constructor(parcel: Parcel) : this (
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(state)
            writeString(errormsg)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<ServerState> {
        override fun createFromParcel(parcel: Parcel): ServerState {
            return ServerState(parcel)
        }
        override fun newArray(size: Int): Array<ServerState?> {
            return arrayOfNulls(size)
        }
    }
}
