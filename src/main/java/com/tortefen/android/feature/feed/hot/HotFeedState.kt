/*
 * Holds the MvRx screen state for a hot feed. It has three Async request trackers, the fetched
 * feed content, banner positions and the selected period, and every field has a default, so a
 * fresh state starts Uninitialized and empty. The secondary constructor builds the first state
 * from the Parcelable Arguments and keeps only their period. InitialFetchData and
 * LoadMoreFetchData are the payloads the two fetch requests carry. Both write out equals, hashCode
 * and toString over all their fields, so two results with the same contents compare equal.
 */
package com.tortefen.android.feature.feed.hot

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.banner.FeedBanner
import com.tortefen.network.model.feed.banner.v1.Banner
import com.tortefen.network.model.feed.hot.Slots
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList
import com.tortefen.network.model.hashtag.Hashtag
import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.shoppablelive.FeaturedLiveContent

/**
 * As a data class, each change is made through copy(), which returns a new state. The -1 index and
 * the null or empty collections are the values before any fetch has filled them.
 */
data class HotFeedState(
    val initialFetchRequest: Async<InitialFetchData> = Uninitialized,
    val loadMoreFetchRequest: Async<LoadMoreFetchData> = Uninitialized,
    val likeRequest: Async<Unit> = Uninitialized,
    val featuredContentList: FeaturedContentList? = null,
    val featuredLiveContents: List<FeaturedLiveContent>? = null,
    val hashtags: List<Hashtag> = emptyList(),
    val viewMode: ThumbnailType = ThumbnailType.BLOG,
    val slots: Slots? = null,
    val visibleIndexForFeedComponents: Int = -1,
    val feedComponents: Map<Int, HotFeedComponent>? = null,
    val paging: Paging? = null,
    val isReadyForCollectGuideTooltipVisible: Boolean = false,
    val topBanners: List<Banner> = emptyList(),
    val currentBannerIndex: Int = 0,
    val currentTopBannerPosition: Int = 0,
    val banners: List<FeedBanner>? = null,
    val periodType: HotFeedPeriod = HotFeedPeriod.REAL_TIME
) : MvRxState {

    /**
     * MvRx can build the initial state from the fragment arguments through a constructor that
     * takes the arguments type. Only periodType is carried over, and targetStyleId is dropped. For
     * example, Arguments(null) gives a state with periodType REAL_TIME and every other field at
     * its default.
     */
    constructor(args: Arguments) : this(
        periodType = args.periodType ?: HotFeedPeriod.REAL_TIME
    )

    /**
     * Implements Parcelable by hand, and equals and hashCode both cover the same two fields, so
     * equal arguments always hash equally.
     */
    class Arguments(
        val periodType: HotFeedPeriod?,
        val targetStyleId: String? = null
    ) : Parcelable {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Arguments) return false

            if (periodType != other.periodType) return false
            if (targetStyleId != other.targetStyleId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0, and each step multiplies the running result by 31 before adding
            // the next field's hash.
            var result = periodType?.hashCode() ?: 0
            result = 31 * result + (targetStyleId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Arguments(periodType=$periodType, targetStyleId=$targetStyleId)"
        }

        // The parcel layout is an int flag, then the enum name only when the flag is 1, then
        // targetStyleId as a nullable string. createFromParcel reads these in the same order, so a
        // change here must be matched there.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (periodType != null) {
                parcel.writeInt(1)
                // Writes the constant's name rather than its ordinal. Reading it back uses
                // valueOf, so a name that no longer exists in HotFeedPeriod throws
                // IllegalArgumentException.
                parcel.writeString(periodType.name)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(targetStyleId)
        }

        companion object {
            /**
             * Exposes CREATOR as a static field, which the Android Parcelable mechanism looks up
             * on the class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(source: Parcel): Arguments {
                return Arguments(
                    periodType = if (source.readInt() != 0) {
                        HotFeedPeriod
                            .valueOf(source.readString()!!)
                    } else {
                        null
                    },
                    targetStyleId = source.readString()
                )
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mirrors the state fields that the first load fills. Here featuredLiveContents, slots and
     * feedComponents are non-null, although their state counterparts are nullable.
     */
    class InitialFetchData(
        val featuredContentList: FeaturedContentList?,
        val featuredLiveContents: List<FeaturedLiveContent>,
        val slots: Slots,
        val visibleIndexForFeedComponents: Int,
        val feedComponents: Map<Int, HotFeedComponent>,
        val paging: Paging?,
        val topBanners: List<Banner> = emptyList(),
        val banners: List<FeedBanner>?,
        val currentTopBannerPosition: Int = 0,
        val periodType: HotFeedPeriod = HotFeedPeriod.REAL_TIME
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitialFetchData) return false

            if (featuredContentList != other.featuredContentList) return false
            if (featuredLiveContents != other.featuredLiveContents) return false
            if (slots != other.slots) return false
            if (visibleIndexForFeedComponents != other.visibleIndexForFeedComponents) return false
            if (feedComponents != other.feedComponents) return false
            if (paging != other.paging) return false
            if (topBanners != other.topBanners) return false
            if (banners != other.banners) return false
            if (currentTopBannerPosition != other.currentTopBannerPosition) return false
            if (periodType != other.periodType) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes the same fields in the same order that equals compares them, and the Int
            // fields are added directly as their own hash.
            var result = featuredContentList?.hashCode() ?: 0
            result = 31 * result + featuredLiveContents.hashCode()
            result = 31 * result + slots.hashCode()
            result = 31 * result + visibleIndexForFeedComponents
            result = 31 * result + feedComponents.hashCode()
            result = 31 * result + (paging?.hashCode() ?: 0)
            result = 31 * result + topBanners.hashCode()
            result = 31 * result + (banners?.hashCode() ?: 0)
            result = 31 * result + currentTopBannerPosition
            result = 31 * result + periodType.hashCode()
            return result
        }

        override fun toString(): String {
            return "InitialFetchData(featuredContentList=$featuredContentList, " +
                    "featuredLiveContents=$featuredLiveContents, " +
                    "slots=$slots, " +
                    "visibleIndexForFeedComponents=$visibleIndexForFeedComponents, " +
                    "feedComponents=$feedComponents, " +
                    "paging=$paging, " +
                    "topBanners=$topBanners, " +
                    "banners=$banners, " +
                    "currentTopBannerPosition=$currentTopBannerPosition, " +
                    "periodType=$periodType" +
                    ")"
        }
    }

    /**
     * Carries only what a further page changes: the visible index, the components map and the next
     * paging.
     */
    class LoadMoreFetchData(
        val visibleIndexForFeedComponents: Int,
        val feedComponents: Map<Int, HotFeedComponent>,
        val paging: Paging?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadMoreFetchData) return false

            if (visibleIndexForFeedComponents != other.visibleIndexForFeedComponents) return false
            if (feedComponents != other.feedComponents) return false
            if (paging != other.paging) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the index itself. For example, index 3, a feedComponents hash h and a
            // null paging give (31 * 3 + h) * 31 + 0.
            var result = visibleIndexForFeedComponents
            result = 31 * result + feedComponents.hashCode()
            result = 31 * result + (paging?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LoadMoreFetchData(" +
                    "visibleIndexForFeedComponents=$visibleIndexForFeedComponents, " +
                    "feedComponents=$feedComponents, " +
                    "paging=$paging" +
                    ")"
        }
    }
}
