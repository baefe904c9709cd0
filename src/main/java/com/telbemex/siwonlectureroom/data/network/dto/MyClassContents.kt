/*
 * Holds one class entry (course details, dates, validity, progress and two nested lists) that Gson
 * fills from JSON and that Android passes between components as a Parcel. The nested lists are
 * written inline by calling each element's own writeToParcel, and read back through
 * MyClassCourse.CREATOR and MyClassRecommendCourse.CREATOR. A Parcel stores no field names, so
 * writeToParcel and createFromParcel must keep the same order of values. Each nullable list is
 * written as a presence flag, then a count, then its elements. A new field must go at the same
 * position in both methods.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyClassContents(
    val pname: String, // 내용이름
    val stype: String, // 신규/재수강 구분값
    val tcnt: String, // 총 수업회차
    val tno: String,
    val sdate: String, // 시작일
    val edate: String, // 종료일
    val state: String, // 유효상품 여부
    val site: String,
    val site_name: String,
    val cno: String,
    val cname: String,
    val curriculum: String, // 커리큘럼여부: Y/N
    val lname: String, // 상품군
    val vodlink: String,
    var clist: ArrayList<MyClassCourse>?, // 수강정보 리스트
    @SerializedName("course_list")
    var courseList: ArrayList<MyClassRecommendCourse>?,  // 추천리스트
    var isExpand: Boolean, // 수업/추천 탭 펼쳤는지 여부
    @SerializedName("end_dday")
    var endDDay: String, // 종료일 (D-DAY)
    @SerializedName("lesson_rate")
    var lessonRate: String, // 학습진도율
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyClassContents> {
            // Reads values in exactly the order writeToParcel wrote them; each readString()!!
            // throws NullPointerException if a null string was written at that position.
            override fun createFromParcel(source: Parcel) =
                MyClassContents(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() != 0) {
                        // After a flag of 1 comes the element count: a flag of 1 then a count of 3
                        // reads three MyClassCourse records in a row, each taking its eight
                        // values.
                        val clistSize = source.readInt()
                        val arrayList = ArrayList<MyClassCourse>(clistSize)
                        var i = clistSize
                        // Counts down to zero, so a count of 0 gives an empty list, while a flag
                        // of 0 gives null.
                        while (i != 0) {
                            arrayList.add(MyClassCourse.CREATOR.createFromParcel(source))
                            i--
                        }
                        arrayList
                    } else null,
                    if (source.readInt() != 0) {
                        val courseListSize = source.readInt()
                        val arrayList = ArrayList<MyClassRecommendCourse>(courseListSize)
                        var i = courseListSize
                        while (i != 0) {
                            arrayList.add(MyClassRecommendCourse.CREATOR.createFromParcel(source))
                            i--
                        }
                        arrayList
                    } else null,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!
                )


            // Used by the Parcel framework to size arrays of this type; the slots start as null.
            override fun newArray(size: Int): Array<MyClassContents?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pname)
        dest.writeString(stype)
        dest.writeString(tcnt)
        dest.writeString(tno)
        dest.writeString(sdate)
        dest.writeString(edate)
        dest.writeString(state)
        dest.writeString(site)
        dest.writeString(site_name)
        dest.writeString(cno)
        dest.writeString(cname)
        dest.writeString(curriculum)
        dest.writeString(lname)
        dest.writeString(vodlink)

        // clist 처리
        if (clist != null) {
            // A flag of 1 marks a present list so the reader can tell null apart from empty.
            dest.writeInt(1)
            dest.writeInt(clist!!.size)
            // Elements go in without a class name, so the reader must already know they are
            // MyClassCourse.
            clist?.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }

        // courseList 처리
        if (courseList != null) {
            dest.writeInt(1)
            dest.writeInt(courseList!!.size)
            // Same layout as clist: the reader rebuilds these with MyClassRecommendCourse.CREATOR.
            courseList?.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }

        // 기타 필드 처리
        dest.writeInt(if (isExpand) 1 else 0)
        dest.writeString(endDDay)
        dest.writeString(lessonRate)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0
}
