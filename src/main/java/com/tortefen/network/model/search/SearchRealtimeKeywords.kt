/*
 * Parcelable list of realtime keywords, written as a count followed by each keyword in its own
 * parcel format. The reader takes the count and then calls SearchRealtimeKeyword.createFromParcel
 * that many times. Both sides therefore depend on that element format staying in step.
 */
package com.tortefen.network.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchRealtimeKeywords(
    val data: List<SearchRealtimeKeyword> = emptyList()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The size prefix tells the reader how many elements follow, and an empty list writes
            // only 0.
            writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchRealtimeKeywords> {
        override fun createFromParcel(parcel: Parcel): SearchRealtimeKeywords {
            val data =
                with(parcel) {
                    val i = readInt()
                    val list = ArrayList<SearchRealtimeKeyword>(i)
                    // Counting down from i to 1 runs exactly i reads: i = 3 loops for k = 3, 2, 1,
                    // while 0 or a negative count adds nothing.
                    for (k in i downTo 1) {
                        list.add(SearchRealtimeKeyword.createFromParcel(parcel))
                    }
                    list
                }
            return SearchRealtimeKeywords(data)
        }

        override fun newArray(size: Int): Array<SearchRealtimeKeywords?> {
            return arrayOfNulls(size)
        }
    }
}
