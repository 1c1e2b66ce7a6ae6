/*
 * Carries an optional previous-screen name through an Android Parcel by writing and reading that
 * single nullable string in the same order.
 */
package com.tortefen.android.feature.feed.secondhand

import android.os.Parcel
import android.os.Parcelable

data class Arguments(val previousScreen: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.previousScreen)
    }

    class Creator : Parcelable.Creator<Arguments> {

        override fun createFromParcel(parcelIn: Parcel): Arguments {
            return Arguments(parcelIn.readString())
        }

        override fun newArray(size: Int): Array<Arguments?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Arguments> = Creator()
    }

}
