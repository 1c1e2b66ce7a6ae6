/*
 * Models the two tabs of a review/styling list as a sealed Parcelable type, so a chosen tab can be
 * written to a Parcel and restored from it. Review stores its filter type and view mode as enum
 * names. Styling has no fields and writes only a marker int.
 */
package com.tortefen.android.feature.shop.goods.detail.review

import android.os.Parcel
import android.os.Parcelable
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.upload.mvrx.shared.ReviewType

sealed class ReviewStylingListTab : Parcelable {
    /**
     * The defaults are ALL and BLOG, so Review() gives the unfiltered tab in blog view mode.
     */
    data class Review(val reviewType: ReviewType = ReviewType.ALL, val viewMode: ThumbnailType = ThumbnailType.BLOG) : ReviewStylingListTab() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(reviewType.name)
            parcel.writeString(viewMode.name)
        }

        companion object CREATOR : Parcelable.Creator<Review> {
            /**
             * Reads the two names in the same order writeToParcel wrote them. A null string fails
             * on !!, and a name that matches no constant makes enumValueOf throw.
             */
            override fun createFromParcel(parcel: Parcel): Review {
                return Review(
                    enumValueOf(parcel.readString()!!),
                    enumValueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Review?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Styling : ReviewStylingListTab() {
        override fun describeContents() = 0

        // Written as a presence flag; createFromParcel yields null when it reads 0.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Styling> {
            override fun createFromParcel(parcel: Parcel): Styling? {
                return if (parcel.readInt() == 0) null else Styling()
            }

            override fun newArray(size: Int): Array<Styling?> {
                return arrayOfNulls(size)
            }
        }
    }
}
