/*
 * Groups Faq entries under a code and a name and parcels the whole group. The list is written as a
 * size followed by each Faq written inline, and createFromParcel reads the same layout back.
 */
package com.telbemex.siwonlectureroom.data.network.dto

import android.os.Parcel
import android.os.Parcelable

data class FaqCategory(
    val code : String,
    val name : String,
    val faq : ArrayList<Faq>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(name)
            // This size prefix tells the reader how many Faq records follow, because nothing else
            // marks where the list ends.
            writeInt(faq.size)
            for(faq in faq) {
                faq.writeToParcel(parcel, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FaqCategory> {
        override fun createFromParcel(parcel: Parcel): FaqCategory = with(parcel) {
            FaqCategory(
                readString()!!,
                readString()!!,
                readInt().let { count ->
                    ArrayList<Faq>(count).also {
                        // Counts down from the written size and reads one Faq per pass. For
                        // example, 3 reads three entries, and 0 skips the loop and leaves the list
                        // empty.
                        var index = count
                        while(index != 0) {
                            it.add(Faq.createFromParcel(parcel))
                            index--
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FaqCategory?> = arrayOfNulls(size)
    }
}
