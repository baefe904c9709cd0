/*
 * Carries one entry of nine strings plus a list of ReferenceFile records through a Parcel.
 * writeToParcel writes the strings, then a count, then each file using ReferenceFile's own writer.
 * createFromParcel reads them back in exactly that sequence, so the two methods must always change
 * together.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class ReferenceContent (
    val num : String,
    val sno : String,
    val notice : String,
    val subject : String,
    val content : String,
    val hit : String,
    val studentDown : String,
    val regdate : String,
    val useYn : String,
    val uploadfile : ArrayList<ReferenceFile>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.num)
        parcel.writeString(this.sno)
        parcel.writeString(this.notice)
        parcel.writeString(this.subject)
        parcel.writeString(this.content)
        parcel.writeString(this.hit)
        parcel.writeString(this.studentDown)
        parcel.writeString(this.regdate)
        parcel.writeString(this.useYn)
        // The count goes before the files so the reader knows how many ReferenceFile records
        // follow; an empty list writes only 0.
        parcel.writeInt(uploadfile.size)
        // Each file writes its five strings inline, so with two files the parcel holds nine
        // strings, the int 2, then ten strings.
        uploadfile.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferenceContent> {
        override fun createFromParcel(parcel: Parcel): ReferenceContent {
            val num = parcel.readString()
            val sno = parcel.readString()
            val notice = parcel.readString()
            val subject = parcel.readString()
            val content = parcel.readString()
            val hit = parcel.readString()
            val studentDown = parcel.readString()
            val regdate = parcel.readString()
            val useYn = parcel.readString()
            val uploadfileListSize = parcel.readInt()
            val uploadfileList = ArrayList<ReferenceFile>(uploadfileListSize)
            // Reads exactly the written count of files: 2 means two ReferenceFile.createFromParcel
            // calls, and 0 leaves the list empty.
            repeat(uploadfileListSize) { uploadfileList.add(ReferenceFile.createFromParcel(parcel)) }
            return ReferenceContent(
                num,
                sno,
                notice,
                subject,
                content,
                hit,
                studentDown,
                regdate,
                useYn,
                uploadfileList
            )
        }

        override fun newArray(size: Int): Array<ReferenceContent?> = arrayOfNulls(size)
    }
}
