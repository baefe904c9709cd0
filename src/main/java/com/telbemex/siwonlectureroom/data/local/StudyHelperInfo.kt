/*
 * Holds seven string fields and flattens them into an Android Parcel as seven consecutive strings.
 * Gson maps isOn from the JSON key "is_on". The secondary constructor reads the strings back in
 * the order writeToParcel writes them, so reordering one side breaks the other.
 */
package com.telbemex.siwonlectureroom.data.local

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StudyHelperInfo(
    var tno: String = "",

    var pno: String = "",
    var cno: String = "",

    var week: String = "",

    var time: String = "",

    @SerializedName("is_on")
    var isOn: String = "N",

    var hide: String = "N"
) : Parcelable {
    /**
     * Each readString()!! throws if a null was stored. Every property is a non-null String, so
     * writeToParcel never stores one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tno)
        parcel.writeString(pno)
        parcel.writeString(cno)
        parcel.writeString(week)
        parcel.writeString(time)
        parcel.writeString(isOn)
        parcel.writeString(hide)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses CREATOR to rebuild instances from a Parcel. newArray hands back a
     * null-filled array for it to populate.
     */
    companion object CREATOR : Parcelable.Creator<StudyHelperInfo> {
        override fun createFromParcel(parcel: Parcel): StudyHelperInfo {
            return StudyHelperInfo(parcel)
        }

        override fun newArray(size: Int): Array<StudyHelperInfo?> {
            return arrayOfNulls(size)
        }
    }
}
