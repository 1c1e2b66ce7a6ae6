/*
 * Names the review the editor opens and whether it is created or updated, as a sealed Parcelable
 * hierarchy. Two marker interfaces split the five cases into a create group and an update group
 * for is-checks. Each case writes exactly one int and no type tag, so it must be read back by the
 * CREATOR of the subclass that wrote it.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.os.Parcel
import android.os.Parcelable

sealed class EditType : Parcelable {
    /**
     * Marker with no members. CreateByOptionId, CreateBySavedDraft and CreateByReviewableGoodsInfo
     * implement it, and the two Update classes implement UpdateEditType instead.
     */
    interface CreateEditType
    interface UpdateEditType

    class CreateByOptionId(val optionId: Int) : EditType(), CreateEditType {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(optionId)
        }

        class OptionIdCreator : Parcelable.Creator<CreateByOptionId> {
            /**
             * Reads the single int written by writeToParcel, so an optionId of 42 comes back as an
             * equal CreateByOptionId(42).
             */
            override fun createFromParcel(parcel: Parcel) = CreateByOptionId(parcel.readInt())

            override fun newArray(size: Int): Array<out CreateByOptionId?> = arrayOfNulls(size)
        }

        /**
         * Equality rests only on optionId, so two separately built instances with the same id
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other is CreateByOptionId) {
                return optionId == other.optionId
            }

            return false
        }

        /**
         * The id itself is the hash, which keeps equal instances on equal hashes.
         */
        override fun hashCode(): Int {
            return optionId
        }

        override fun toString(): String {
            return "CreateByOptionId(optionId=$optionId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateByOptionId> = OptionIdCreator()
        }
    }

    object CreateBySavedDraft : EditType(), CreateEditType {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 as a presence flag, since the object holds no data.
            parcel.writeInt(1)
        }

        class SavedDraftCreator : Parcelable.Creator<CreateBySavedDraft> {
            /**
             * A 0 flag yields null, and any other value returns this same singleton, so identity
             * checks still hold after a round trip.
             */
            override fun createFromParcel(parcel: Parcel) =
                if (parcel.readInt() == 0) null else CreateBySavedDraft

            override fun newArray(size: Int): Array<CreateBySavedDraft?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CreateBySavedDraft> = SavedDraftCreator()
    }

    object CreateByReviewableGoodsInfo : EditType(), CreateEditType {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class ReviewableGoodsInfoCreator : Parcelable.Creator<CreateByReviewableGoodsInfo> {
            override fun createFromParcel(parcel: Parcel) =
                if (parcel.readInt() == 0) null else CreateByReviewableGoodsInfo

            override fun newArray(size: Int): Array<CreateByReviewableGoodsInfo?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CreateByReviewableGoodsInfo> = ReviewableGoodsInfoCreator()
    }

    /**
     * Update case keyed by a review id; it parcels, compares and hashes by reviewId just as
     * CreateByOptionId does by optionId.
     */
    class UpdateByReviewId(val reviewId: Int) : EditType(), UpdateEditType {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(reviewId)
        }

        class ReviewIdCreator : Parcelable.Creator<UpdateByReviewId> {
            override fun createFromParcel(parcel: Parcel) = UpdateByReviewId(parcel.readInt())

            override fun newArray(size: Int): Array<out UpdateByReviewId?> = arrayOfNulls(size)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other is UpdateByReviewId) {
                return reviewId == other.reviewId
            }

            return false
        }

        override fun hashCode(): Int {
            return reviewId
        }

        override fun toString(): String {
            return "UpdateByReviewId(reviewId=$reviewId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateByReviewId> = ReviewIdCreator()
        }
    }

    /**
     * Update case keyed by a style id, with the same one-int parceling and id-based equality.
     */
    class UpdateByStyleId(val styleId: Int) : EditType(), UpdateEditType {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(styleId)
        }

        class StyleIdCreator : Parcelable.Creator<UpdateByStyleId> {
            override fun createFromParcel(parcel: Parcel) = UpdateByStyleId(parcel.readInt())

            override fun newArray(size: Int): Array<out UpdateByStyleId?> = arrayOfNulls(size)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other is UpdateByStyleId) {
                return styleId == other.styleId
            }

            return false
        }

        override fun hashCode(): Int {
            return styleId
        }

        override fun toString(): String {
            return "UpdateByStyleId(styleId=$styleId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateByStyleId> = StyleIdCreator()
        }
    }
}
