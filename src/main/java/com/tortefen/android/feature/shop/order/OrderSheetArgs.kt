/*
 * Carries the order sheet's optional mode and gift-request flag from the activity to its fragment,
 * using a hand-written Parcelable.
 */
package com.tortefen.android.feature.shop.order

import android.os.Parcel
import android.os.Parcelable

data class OrderSheetArgs(val mode: String?, val forGiftRequest: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        // The flag is written as an int, 1 or 0. createFromParcel reads back in the same order,
        // string then int, and treats any non-zero value as true.
        parcel.writeInt(if (forGiftRequest) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSheetArgs> = object : Parcelable.Creator<OrderSheetArgs> {
            override fun createFromParcel(parcel: Parcel): OrderSheetArgs {
                return OrderSheetArgs(parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<OrderSheetArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
