/*
 * Describes an area placed by percentage values with an optional destination string; it is
 * Parcelable by hand and also Serializable.
 */
package com.tortefen.network.model.store

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class  CouponLink(
    val percentX: Float = 0f,
    val percentY: Float = 0f,
    val percentWidth: Float = 0f,
    val percentHeight: Float = 0f,
    val destination: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four floats and then the destination; createFromParcel must read them back in
     * exactly this order, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(percentX)
        parcel.writeFloat(percentY)
        parcel.writeFloat(percentWidth)
        parcel.writeFloat(percentHeight)
        parcel.writeString(destination)
    }

    class Creator : Parcelable.Creator<CouponLink> {
        /**
         * Reads the fields in the same order writeToParcel wrote them; readString can return null,
         * which matches the nullable destination.
         */
        override fun createFromParcel(parcel: Parcel) = CouponLink(
            percentX = parcel.readFloat(),
            percentY = parcel.readFloat(),
            percentWidth = parcel.readFloat(),
            percentHeight = parcel.readFloat(),
            destination = parcel.readString()
        )

        override fun newArray(size: Int): Array<CouponLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CouponLink> = Creator()
    }
}
