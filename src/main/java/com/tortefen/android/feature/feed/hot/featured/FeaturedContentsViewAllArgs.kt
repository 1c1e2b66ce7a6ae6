package com.tortefen.android.feature.feed.hot.featured

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries the chosen content type to the view-all screen as a Parcelable, writing only the enum
 * constant's name.
 */
data class FeaturedContentsViewAllArgs(
        val contentsType: ContentsType
) : Parcelable {

    class ArgsParcelCreator : Parcelable.Creator<FeaturedContentsViewAllArgs> {
        override fun createFromParcel(parcel: Parcel): FeaturedContentsViewAllArgs {
            // Reads the name written by writeToParcel. valueOf throws on a string that is not a
            // constant name, so both sides must use name and not label.
            return FeaturedContentsViewAllArgs(ContentsType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<FeaturedContentsViewAllArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentsType.name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedContentsViewAllArgs> = ArgsParcelCreator()
    }
}
