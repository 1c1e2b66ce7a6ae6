/*
 * Width and height pair that can cross process and storage boundaries through both Parcelable and
 * Serializable.
 */
package com.tortefen.common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Size(
    val width: Int,
    val height: Int
) : Parcelable, Serializable {
    
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            // Arguments evaluate left to right, so the first readInt is the width, matching the
            // order writeToParcel writes them; swapping either side would transpose sizes.
            return Size(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}
