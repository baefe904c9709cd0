/*
 * Holds one record as ten string fields that Gson fills from JSON, with the is_on key mapped onto
 * isOn, and lets Android pass it between components as a Parcelable. writeToParcel writes the
 * fields in constructor order, and Creator.createFromParcel reads them back by position in that
 * same order, so the two lists must always change together.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StudyHelper(
    val sno:String,
    val tno:String,
    val pno:String,
    val cno:String,
    var week:String,
    var time:String,
    @SerializedName("is_on")
    var isOn:String,
    val regdate:String,
    val tname:String,
    val cname:String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a string in constructor order; the parcel carries no field names,
     * so this sequence is the whole format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sno)
        parcel.writeString(tno)
        parcel.writeString(pno)
        parcel.writeString(cno)
        parcel.writeString(week)
        parcel.writeString(time)
        parcel.writeString(isOn)
        parcel.writeString(regdate)
        parcel.writeString(tname)
        parcel.writeString(cname)
    }

    class Creator : Parcelable.Creator<StudyHelper> {
        override fun createFromParcel(parcel: Parcel): StudyHelper{
            // Reads the ten strings by position, so the nth read fills the nth constructor
            // parameter and must match the nth write in writeToParcel.
            return StudyHelper(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<StudyHelper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyHelper> = Creator()
    }
}
