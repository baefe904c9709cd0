/*
 * Holds one one-on-one inquiry with its answer and state. Gson maps ask_type, w_date and e_date
 * onto askType, wDate and eDate. The fields from content onward are var, so they can be changed
 * after parsing. The record goes through a Parcel as eleven strings in a fixed order, written by
 * writeToParcel and read back by the Parcel constructor.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneOnOne(
    val sno : String,
    val site : String,
    val id : String,
    val name : String,
    @SerializedName("ask_type")
    val askType : String,
    val subject : String,
    var content : String,
    var answer : String,
    var state : String,
    @SerializedName("w_date")
    var wDate : String,
    @SerializedName("e_date")
    var eDate : String
) : Parcelable {

    /**
     * The eleven reads are positional and must follow writeToParcel's order. Because every field
     * is a String, swapping two lines would not fail but would silently swap their values. A null
     * at any slot throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Any field added here needs a matching read in the Parcel constructor, at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sno)
        parcel.writeString(site)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(askType)
        parcel.writeString(subject)
        parcel.writeString(content)
        parcel.writeString(answer)
        parcel.writeString(state)
        parcel.writeString(wDate)
        parcel.writeString(eDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneOnOne> {
        override fun createFromParcel(parcel: Parcel): OneOnOne {
            return OneOnOne(parcel)
        }

        override fun newArray(size: Int): Array<OneOnOne?> {
            return arrayOfNulls(size)
        }
    }
}
