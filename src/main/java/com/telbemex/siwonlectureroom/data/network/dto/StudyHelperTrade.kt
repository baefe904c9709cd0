/*
 * Carries five strings plus an optional list of StudyHelperContents and flattens the whole
 * structure into one Parcel. writeToParcel writes the strings, then a presence flag, then the list
 * size and each element through StudyHelperContents' own writeToParcel. Creator reads the same
 * sequence back and delegates each element to StudyHelperContents.CREATOR.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class StudyHelperTrade(
    val sno:String,
    val tname:String,
    val tcode : String,
    val tdate:String,
    val site:String,
    var contents:ArrayList<StudyHelperContents>?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sno)
        parcel.writeString(tname)
        parcel.writeString(tcode)
        parcel.writeString(tdate)
        parcel.writeString(site)
        // A null list is written as the single int 0; a non-null list as 1, its size, then its
        // elements, so an empty list (1, 0) stays distinct from null.
        contents?.let{
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { content->
                content.writeToParcel(parcel,0)
            }

        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<StudyHelperTrade> {
        override fun createFromParcel(parcel: Parcel): StudyHelperTrade {
            val sno = parcel.readString()
            val tname = parcel.readString()
            val tcode = parcel.readString()
            val tdate = parcel.readString()
            val site = parcel.readString()
            // The flag int chooses between null and a list; for example, ints 1 and 2 followed by
            // two element records rebuild a two-item list.
            var contents:ArrayList<StudyHelperContents>? = if (parcel.readInt()!= 0){
                var size = parcel.readInt()
                val temp = ArrayList<StudyHelperContents>(size)
                // Counts size down to zero, reading exactly one element record per pass, so the
                // parcel position ends right after the last element.
                while(size!=0){
                    temp.add(StudyHelperContents.CREATOR.createFromParcel(parcel))
                    size--
                }
                temp
            }else{
                null
            }
            return StudyHelperTrade(sno,tname,tcode,tdate,site,contents)
        }

        override fun newArray(size: Int): Array<StudyHelperTrade?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyHelperTrade> = Creator()
    }
}
