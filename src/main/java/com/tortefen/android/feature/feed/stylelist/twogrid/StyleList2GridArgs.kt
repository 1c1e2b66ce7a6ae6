/*
 * Holds the five launch values for the style list screen and makes them Parcelable, writing them
 * in field order and rebuilding them through CREATOR.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.os.Parcel
import android.os.Parcelable

data class StyleList2GridArgs(
    val apiUrl: String,
    val title: String?,
    val sectionHeaderTitle: String?,
    val currentScreen: String?,
    val previousScreen: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StyleList2GridArgs> = StyleList2GridArgsCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Strings are written by position with no keys, so this order must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiUrl)
        parcel.writeString(title)
        parcel.writeString(sectionHeaderTitle)
        parcel.writeString(currentScreen)
        parcel.writeString(previousScreen)
    }

    class StyleList2GridArgsCreator : Parcelable.Creator<StyleList2GridArgs> {
        /**
         * apiUrl is non-null, so a null first string throws at !!.
         */
        override fun createFromParcel(`in`: Parcel): StyleList2GridArgs =
            StyleList2GridArgs(
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

        override fun newArray(size: Int): Array<StyleList2GridArgs?> =
            arrayOfNulls(size)

    }
}
