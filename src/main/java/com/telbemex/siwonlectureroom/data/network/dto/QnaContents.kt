/*
 * Models a Q&A post parsed by Gson, where SerializedName maps snake_case JSON keys onto camelCase
 * properties, and made Parcelable so the post and its replies can be passed between components.
 * writeToParcel writes ten strings, then star, then the optional reply list, and the Parcel
 * constructor reads them back in that order. Each reply is written and read through QnaReply's own
 * parcel methods.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QnaContents(
    val sno: String,
    val name: String,
    val id: String,
    val subject: String,
    val content: String,
    val hit: String,
    val wdate: String,
    @SerializedName("comm_cnt")
    val commCnt: String,
    @SerializedName("is_mine")
    private val isMine: String,
    @SerializedName("user_image")
    val userImage: String,
    var star: Int = 0,
    val clist: ArrayList<QnaReply>?
) : Parcelable {
    /**
     * The ten strings and star are read in the same order writeToParcel writes them; a null string
     * throws at its !!.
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
        parcel.readInt(),
        // presence flag, then item count, then the items themselves
        if (parcel.readInt() == 0) null else {
            // For example, two replies arrive as 1, 2, then both replies, while an empty list
            // arrives as 1, 0 and comes back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<QnaReply>(size)
            repeat(size) {
                list.add(QnaReply.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * The property is private, so this accessor is the only way other code reads it; it returns
     * the JSON string unchanged.
     */
    fun isMine(): String {
        return this.isMine
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sno)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(subject)
        parcel.writeString(content)
        parcel.writeString(hit)
        parcel.writeString(wdate)
        parcel.writeString(commCnt)
        parcel.writeString(isMine)
        parcel.writeString(userImage)
        parcel.writeInt(star)
        if (clist != null){
            parcel.writeInt(1)
            parcel.writeInt(clist.size)
            for( item in clist){
                // Each reply must read back exactly what it writes, or every later reply and field
                // goes out of step.
                item.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QnaContents> {
        override fun createFromParcel(parcel: Parcel): QnaContents {
            return QnaContents(parcel)
        }

        override fun newArray(size: Int): Array<QnaContents?> {
            return arrayOfNulls(size)
        }
    }
}
