/*
 * Holds the immutable state of a style detail screen: Async request statuses, the loaded style,
 * seller, review and recommendation data, and search experiment values. A state begins from
 * Arguments, a Parcelable handed to the screen, whose fields seed the secondary constructor while
 * every request stays Uninitialized. Arguments writes its eleven fields to a Parcel, and its
 * Parcel constructor reads them back in the same order, so the two must change together.
 */
package com.tortefen.android.feature.style.detail

import android.os.Parcel
import android.os.Parcelable
import app.review.model.ReviewInformation
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.content.style.RelatedStyleGoodsList
import com.tortefen.network.model.content.style.RelatedStyles
import com.tortefen.network.model.content.style.StyleOverviews
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.style.BaseStyle

/**
 * Request fields default to Uninitialized and data fields to null, false or 0, so only styleId is
 * required; as a data class, a changed state is a new copy.
 */
data class StyleDetailState(
        val initialStyleRequest: Async<Triple<BaseStyle, SecondhandUser, ReviewInformation?>> = Uninitialized,
        val likeRequest: Async<Unit> = Uninitialized,
        val isFollowingUserRequest: Async<Boolean> = Uninitialized,
        val followUserRequest: Async<Boolean> = Uninitialized,
        val deleteStyleRequest: Async<Boolean> = Uninitialized,

        val recommendGoodsRequest: Async<RelatedStyleGoodsList> = Uninitialized,
        val latestAuthorStylesRequest: Async<StyleOverviews> = Uninitialized,
        val recommendStylesRequest: Async<RelatedStyles> = Uninitialized,
        val recommendStyleLikeRequest: Async<Boolean> = Uninitialized,

        val styleId: String,
        val title: String? = null,
        val style: BaseStyle? = null,
        val reviewInformation: ReviewInformation? = null,
        val secondhandSeller: SecondhandUser? = null,
        val previousScreen: String? = null,
        val isFollowingAuthor: Boolean = false,

        val recommendGoods: RelatedStyleGoodsList? = null,
        val latestAuthorStyles: StyleOverviews? = null,
        val recommendStyles: RelatedStyles? = null,

        val experimentSearchKeyword: String? = null,
        val experimentSearchOffset: Int = 0,
        val experimentSearchStyleType: String? = null,
        val experimentSearchForceTypo: Boolean = false,
        val experimentSearchSort: String? = null
        ) : MvRxState {
    /**
     * Copies only the fields the state also declares; previousStyleMediaType, previousStyleId and
     * periodType stay in Arguments, and requests and loaded data take their defaults.
     */
    constructor(args: Arguments) : this(
            styleId = args.styleId,
            title = args.title,
            previousScreen = args.previousScreen,
            experimentSearchKeyword = args.experimentSearchKeyword,
            experimentSearchOffset = args.experimentSearchOffset,
            experimentSearchStyleType = args.experimentSearchStyleType,
            experimentSearchForceTypo = args.experimentSearchForceTypo,
            experimentSearchSort = args.experimentSearchSort
    )

    /**
     * Screen arguments made Parcelable by hand, with equals, hashCode and toString covering all
     * eleven fields.
     */
    class Arguments(
            val styleId: String,
            val title: String?,
            val previousScreen: String?,
            val previousStyleMediaType: String?,
            val previousStyleId: String?,
            val periodType: String?,
            val experimentSearchKeyword: String?,
            val experimentSearchOffset: Int,
            val experimentSearchStyleType: String?,
            val experimentSearchForceTypo: Boolean,
            val experimentSearchSort: String?
    ) : Parcelable {
        // Checks identity, then type, then each field in declaration order, returning false at the
        // first difference; two null strings count as equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Arguments) return false

            if (styleId != other.styleId) return false
            if (title != other.title) return false
            if (previousScreen != other.previousScreen) return false
            if (previousStyleMediaType != other.previousStyleMediaType) return false
            if (previousStyleId != other.previousStyleId) return false
            if (periodType != other.periodType) return false
            if (experimentSearchKeyword != other.experimentSearchKeyword) return false
            if (experimentSearchOffset != other.experimentSearchOffset) return false
            if (experimentSearchStyleType != other.experimentSearchStyleType) return false
            if (experimentSearchForceTypo != other.experimentSearchForceTypo) return false
            if (experimentSearchSort != other.experimentSearchSort) return false

            return true
        }

        // Folds each field in with the multiply-by-31 scheme, null counting as 0, so equal
        // Arguments hash alike; with only styleId set, offset 0 and flag false, the result is
        // styleId.hashCode() times 31 to the tenth, wrapping on Int overflow.
        override fun hashCode(): Int {
            var result = styleId.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (previousScreen?.hashCode() ?: 0)
            result = 31 * result + (previousStyleMediaType?.hashCode() ?: 0)
            result = 31 * result + (previousStyleId?.hashCode() ?: 0)
            result = 31 * result + (periodType?.hashCode() ?: 0)
            result = 31 * result + (experimentSearchKeyword?.hashCode() ?: 0)
            // The offset is added as is, so offsets 0 and 1 differ by exactly 1 at this step.
            result = 31 * result + experimentSearchOffset
            result = 31 * result + (experimentSearchStyleType?.hashCode() ?: 0)
            // The flag counts as 1 or 0, matching how it is parceled.
            result = 31 * result + (if (experimentSearchForceTypo) 1 else 0)
            result = 31 * result + (experimentSearchSort?.hashCode() ?: 0)
            return result
        }

        // Prints every field by name, with null fields shown as null.
        override fun toString(): String {
            return "Arguments(styleId=" + styleId + ", title=" + title + ", previousScreen=" + previousScreen +
                    ", previousStyleMediaType=" + previousStyleMediaType + ", previousStyleId=" + previousStyleId +
                    ", periodType=" + periodType + ", experimentSearchKeyword=" + experimentSearchKeyword +
                    ", experimentSearchOffset=" + experimentSearchOffset +
                    ", experimentSearchStyleType=" + experimentSearchStyleType +
                    ", experimentSearchForceTypo=" + experimentSearchForceTypo +
                    ", experimentSearchSort=" + experimentSearchSort + ")"
        }

        // Returns 0 because no file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }

        // Writes in the exact order the Parcel constructor reads; changing one side without the
        // other shifts every later value.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.styleId)
            dest.writeString(this.title)
            dest.writeString(this.previousScreen)
            dest.writeString(this.previousStyleMediaType)
            dest.writeString(this.previousStyleId)
            dest.writeString(this.periodType)
            dest.writeString(this.experimentSearchKeyword)
            dest.writeInt(this.experimentSearchOffset)
            dest.writeString(this.experimentSearchStyleType)
            // The flag is written as Int 1 or 0 and read back as readInt() != 0.
            dest.writeInt(if (this.experimentSearchForceTypo) 1 else 0)
            dest.writeString(this.experimentSearchSort)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        // Rebuilds Arguments through the Parcel constructor and makes arrays of the requested
        // size.
        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(source: Parcel) = Arguments(source)
            /**
             * Each slot starts as null.
             */
            override fun newArray(size: Int) = arrayOfNulls<Arguments?>(size)
        }

        // Reads in writeToParcel's order; styleId goes through !!, so a Parcel whose first string
        // is null throws NullPointerException here.
        constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readInt() != 0,
                source.readString()
        )
    }
}
