/*
 * Groups a site name, a list of SearchContents, a list of SiteCate and siteCuri, with site_cate
 * and site_curi as the JSON keys for the last two. Parcelling nests each element's own layout
 * inline, so any change to an element type's layout shifts every field after it.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sites(
    val site: String,
    var contents: ArrayList<SearchContents>,
    @SerializedName(value = "site_cate")
    val siteCate: ArrayList<SiteCate>,
    @SerializedName(value = "site_curi")
    val siteCuri: String
) : Parcelable {

    // Lists are stored as a count followed by the bare elements, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<SearchContents>(size).apply {
                repeat(size) { add(SearchContents.CREATOR.createFromParcel(parcel) as SearchContents) }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<SiteCate>(size).apply {
                repeat(size) { add(SiteCate.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!
    )

    /**
     * Example: two contents and one category are written as site, 2, two contents records, 1, one
     * category record, siteCuri.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(site)
            writeInt(contents.size)
            // Elements go straight into dest with flags 0 rather than through writeParcelable, so
            // no class name or null marker comes before them.
            contents.forEach {
                it.writeToParcel(dest, 0)
            }
            writeInt(siteCate.size)
            siteCate.forEach {
                it.writeToParcel(dest, 0)
            }
            writeString(siteCuri)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sites> {
        override fun createFromParcel(parcel: Parcel): Sites {
            return Sites(parcel)
        }

        override fun newArray(size: Int): Array<Sites?> {
            return arrayOfNulls(size)
        }
    }
}
