/*
 * Holds one item of six strings and one Int. @SerializedName lets Gson map JSON keys such as simg
 * and site_code onto the Kotlin names. The class is also Parcelable, so it can be passed between
 * components.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchContents (
    val cno : String,
    val cname : String,
    val person : String,
    @SerializedName("simg")
    val smallThumb : String,
    @SerializedName("app_cate")
    val appCate : Int,
    @SerializedName("site")
    val site : String,
    @SerializedName("site_code")
    val siteCate : String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.cno)
        parcel.writeString(this.cname)
        parcel.writeString(this.person)
        parcel.writeString(this.smallThumb)
        // appCate is the only Int and sits between the fourth and fifth strings. createFromParcel
        // must call readInt at that same position, or every later field shifts.
        parcel.writeInt(appCate)
        parcel.writeString(this.site)
        parcel.writeString(this.siteCate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchContents> {
        override fun createFromParcel(parcel: Parcel) = SearchContents(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SearchContents?> = arrayOfNulls(size)
    }
}
