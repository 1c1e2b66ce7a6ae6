/*
 * Passes a style between screens as one nested Parcelable; CREATOR rebuilds the args by reading it
 * back.
 */
package com.tortefen.android.feature.collection.select

import android.os.Parcel
import android.os.Parcelable
import com.tortefen.network.model.style.BaseStyle

data class CollectionSelectArgs(val style: BaseStyle) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(style, flags)
    }

    @Suppress("DEPRECATION")
    class Creator : Parcelable.Creator<CollectionSelectArgs> {
        override fun createFromParcel(parcel: Parcel): CollectionSelectArgs {
            // The !! throws if the parcel holds null, so a style must always be written; this
            // class's loader resolves its concrete type.
            return CollectionSelectArgs(
                parcel.readParcelable(CollectionSelectArgs::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CollectionSelectArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionSelectArgs> = Creator()
    }
}
