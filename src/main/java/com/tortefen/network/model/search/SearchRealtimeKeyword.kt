/*
 * Realtime search keyword that is passed through an Android Parcel by hand-written code.
 * writeToParcel and createFromParcel must keep the same field order: word, then a presence flag
 * with the optional diff, then the type string. If either side changes alone, every later value is
 * read from the wrong position.
 */
package com.tortefen.network.model.search

import android.os.Parcel
import android.os.Parcelable

import com.tortefen.common.IdUtils

data class SearchRealtimeKeyword(
    val word: String = IdUtils.empty(),
    val diff: Int? = null,
    val __type__: String = "SearchRealtimeKeyword"
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(word)
            // The nullable diff is stored as a flag followed by the value only when it is present,
            // so diff = 5 writes 1, 5 and null writes just 0.
            diff?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(__type__)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchRealtimeKeyword> {
        override fun createFromParcel(parcel: Parcel): SearchRealtimeKeyword {
            return with(parcel) {
                SearchRealtimeKeyword(
                    readString()!!,
                    parcel.readInt().takeIf {
                        it != 0
                    }?.let { parcel.readInt() },
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<SearchRealtimeKeyword?> {
            return arrayOfNulls(size)
        }
    }
}
