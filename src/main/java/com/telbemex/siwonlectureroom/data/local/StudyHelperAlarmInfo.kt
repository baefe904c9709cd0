/*
 * Holds an alarm's time, an optional day-of-week on/off map and four strings, and flattens them
 * into an Android Parcel so the object can travel as a Parcelable. The secondary constructor reads
 * back exactly what writeToParcel writes, in the same order: time, the map's flag and entries,
 * sno, cno, tName, cName. The two must change together.
 */
package com.telbemex.siwonlectureroom.data.local

import android.os.Parcel
import android.os.Parcelable

data class StudyHelperAlarmInfo(
    var time: Long = 0L,
    var dayOfWeekMap: Map<Int, Boolean>?,
    var sno: String,
    var cno: String,
    var tName: String = "",
    var cName: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.let {
            // Non-zero marks a present map, followed by its size and entries
            val size: Int = it.readInt()
            if (size != 0) {
                it.readInt().let { pairMapSize ->
                    (linkedMapOf<Int, Boolean>() as MutableMap<Int, Boolean>).apply {
                        repeat(pairMapSize) {
                            // Any non-zero int decodes as true, which matches the 1/0 written in
                            // writeToParcel.
                            this[parcel.readInt()] = parcel.readInt() != 0
                        }
                    }
                }
            } else {
                null
            }
        } as Map<Int, Boolean>?,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
        // The primary constructor first gives tName and cName their defaults, and they are
        // overwritten here. They are read only after sno and cno, so the stream order still
        // matches writeToParcel.
        tName = parcel.readString()!!
        cName = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        // Example: {1=true, 3=false} is written as 1, 2, 1, 1, 3, 0. An empty map writes 1, 0 and
        // reads back empty, while null writes only 0 and reads back null.
        dayOfWeekMap?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (day, on) ->
                parcel.writeInt(day)
                parcel.writeInt(if (on) 1 else 0)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(sno)
        parcel.writeString(cno)

        parcel.writeString(tName)
        parcel.writeString(cName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudyHelperAlarmInfo> {
        override fun createFromParcel(parcel: Parcel): StudyHelperAlarmInfo {
            return StudyHelperAlarmInfo(parcel)
        }

        override fun newArray(size: Int): Array<StudyHelperAlarmInfo?> {
            return arrayOfNulls(size)
        }
    }


}
