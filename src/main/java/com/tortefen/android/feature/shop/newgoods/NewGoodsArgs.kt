/*
 * Carries the optional category id and previous screen name into the new-goods screen, and writes
 * them to and reads them from a Parcel by hand.
 */
package com.tortefen.android.feature.shop.newgoods

import android.os.Parcel
import android.os.Parcelable

data class NewGoodsArgs(
    val categoryId: Int? = null,
    val previousScreen: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewGoodsArgs> {
        override fun createFromParcel(input: Parcel): NewGoodsArgs {
            // Reads in the same order that writeToParcel writes: a flag, then the id only when the
            // flag is nonzero, then the string; for example 1,7,s gives categoryId 7, and 0,s
            // gives null.
            return NewGoodsArgs(
                if (input.readInt() == 0) null else input.readInt(),
                input.readString()
            )
        }

        override fun newArray(size: Int): Array<NewGoodsArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether a category id follows
        if (categoryId != null) {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(previousScreen)
    }
}
