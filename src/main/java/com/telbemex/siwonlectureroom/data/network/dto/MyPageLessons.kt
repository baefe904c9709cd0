/*
 * Pairs a site string with its list of MyPageLesson and parcels the list as a count followed by
 * each lesson's own flat fields, which CREATOR reads back in that order.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class MyPageLessons(
    val site:String,
    val lesson:ArrayList<MyPageLesson>
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(site)
        // The count comes first so the reader knows how many nested lessons to pull; an empty list
        // writes just 0.
        parcel.writeInt(lesson.size)
        lesson.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyPageLessons> {
        override fun createFromParcel(parcel: Parcel): MyPageLessons {
            val site = parcel.readString()!!
            val size = parcel.readInt()
            val lessons = ArrayList<MyPageLesson>(size)
            repeat(size) {
                lessons.add(MyPageLesson.createFromParcel(parcel))
            }
            return MyPageLessons(site, lessons)
        }

        override fun newArray(size: Int): Array<MyPageLessons?> {
            return arrayOfNulls(size)
        }
    }
}
