/*
 * Parcelable wrapper for an optional previous-screen name; writeToParcel and ArgumentsCreator must
 * handle the same single nullable string in the same order, so a new field needs both changed.
 */
package com.tortefen.android.feature.feed.newfeed

import android.os.Parcel
import android.os.Parcelable

data class Arguments(
    val previousScreen: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(previousScreen)
    }

    class ArgumentsCreator : Parcelable.Creator<Arguments> {
        override fun createFromParcel(parcel: Parcel): Arguments {
            return Arguments(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Arguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks it up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
    }
}
