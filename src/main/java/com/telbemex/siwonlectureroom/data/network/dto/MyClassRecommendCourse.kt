/*
 * Holds one recommended class as three strings, written to a Parcel and read back in the order
 * cate, name, desc. MyClassContents writes these inline in its courseList section.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class MyClassRecommendCourse(
    val cate: String, // 추천된 종류(리스트에 뜨는 타이틀)
    val name: String, // 추천된 반이름
    val desc: String // 추천된 반 인포
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyClassRecommendCourse> {
            // Each readString()!! throws NullPointerException if a null string was written at that
            // position.
            override fun createFromParcel(source: Parcel) =
                MyClassRecommendCourse(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<MyClassRecommendCourse?> = arrayOfNulls(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cate)
        dest.writeString(name)
        dest.writeString(desc)
    }
}
