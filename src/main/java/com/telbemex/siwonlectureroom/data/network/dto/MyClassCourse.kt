/*
 * Holds one item in a class entry (book, lecture or quick package, per its comments) with a
 * progress rate and thumbnail, and turns it into a Parcel and back. MyClassContents writes these
 * inline in its clist section, so this field order decides how many values its reader takes for
 * each element.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * rate is 0 when the JSON or the caller leaves it out; smallThumb comes from the small_thumb key.
 */
data class MyClassCourse(
    val cno: String,
    val cname: String, // 교재 이름or 강좌이름or퀵패키지이름
    val rate: Int = 0, // 진도율
    val person: String,
    @SerializedName("small_thumb")
    val smallThumb: String,
    var link: String,
    var ldate: String, // 교재주문일, 퀵패키지 구매날짜, 강의수강신청일
    var newflag: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyClassCourse> {
            // Reads in the order writeToParcel writes: rate is the only int, in third place, and
            // the seven strings around it use readString()!!.
            override fun createFromParcel(source: Parcel) = MyClassCourse(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<MyClassCourse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cno)
        dest.writeString(cname)
        dest.writeInt(rate)
        dest.writeString(person)
        dest.writeString(smallThumb)
        dest.writeString(link)
        dest.writeString(ldate)
        dest.writeString(newflag)
    }
}
