/*
 * Describes what to share on Facebook as parcelable value types: a link with an optional quote and
 * hashtag, a list of photo URLs, or a story image with two background colors. Each subclass writes
 * its fields in declaration order, and its CREATOR reads them back in that same order, so the two
 * must always change together.
 */
package com.tortefen.android.sharer.facebook

import android.os.Parcel
import android.os.Parcelable

sealed class FacebookTemplate: Parcelable {

    data class Link(
        val contentUrl: String,
        val quote: String?,
        val hashtag: String?
    ): FacebookTemplate() {

        override fun describeContents() = 0

        /**
         * The write order here must match createFromParcel below; a null quote or hashtag
         * round-trips as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contentUrl)
            parcel.writeString(quote)
            parcel.writeString(hashtag)
        }

        companion object CREATOR: Parcelable.Creator<Link> {
            override fun createFromParcel(source: Parcel): Link {
                // contentUrl is non-null, so a parcel holding null in that slot throws here, while
                // quote and hashtag may stay null.
                return Link(
                    contentUrl = source.readString()!!,
                    quote = source.readString(),
                    hashtag = source.readString()
                )
            }

            /**
             * Returns a null-filled array of the requested size, as the Parcelable.Creator
             * contract expects.
             */
            override fun newArray(size: Int): Array<out Link?> {
                return arrayOfNulls(size)
            }

        }
    }

    data class Photo(
        val imageUrls: List<String>,
        val hashtag: String?
    ): FacebookTemplate() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The list is written together with its length, and createStringArrayList rebuilds it
            // as an ArrayList.
            parcel.writeStringList(imageUrls)
            parcel.writeString(hashtag)
        }

        companion object CREATOR: Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel): Photo {
                return Photo(
                    imageUrls = source.createStringArrayList()!!,
                    hashtag = source.readString()
                )
            }

            override fun newArray(size: Int): Array<out Photo?> {
                return arrayOfNulls(size)
            }

        }
    }

    data class Story(
        val imageUrl: String,
        val topBackgroundColor: String = "#000000",
        val bottomBackgroundColor: String = "#000000"
    ): FacebookTemplate() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(topBackgroundColor)
            parcel.writeString(bottomBackgroundColor)
        }

        companion object CREATOR: Parcelable.Creator<Story> {
            override fun createFromParcel(source: Parcel): Story {
                // All three reads are non-null asserted; writeToParcel writes only non-nullable
                // properties, so these values are present.
                return Story(
                    imageUrl = source.readString()!!,
                    topBackgroundColor = source.readString()!!,
                    bottomBackgroundColor = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out Story?> {
                return arrayOfNulls(size)
            }

        }
    }
}
