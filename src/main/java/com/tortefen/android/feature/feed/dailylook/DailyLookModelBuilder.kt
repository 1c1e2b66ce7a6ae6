/*
 * Turns the daily look feed state into Epoxy models: a loading skeleton, a top banner group (text,
 * background, paged image carousel and page indicator), then one grid card per style. invoke runs
 * the whole pass and builds banners and cards only once the fetch request is a Success. Callbacks
 * attached to the models route back into the fragment, which owns the pending impression map, the
 * banner collapse subject, auto scroll and the view model that holds the current banner position.
 * Card impressions are paired: becoming visible records a position and a start time, and becoming
 * invisible consumes that record and tracks it.
 */
package com.tortefen.android.feature.feed.dailylook

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Success
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFeedBanner
import com.tortefen.android.analytics2.ViewFeedBannerEvent
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerImageModel
import com.tortefen.android.feature.feed.shared.banner.bannerBackgroundModel
import com.tortefen.android.feature.feed.shared.banner.contentsBannerCarousel
import com.tortefen.android.feature.feed.shared.banner.contentsBannerCarouselSingle
import com.tortefen.android.feature.feed.shared.banner.contentsBannerIndicator
import com.tortefen.android.feature.feed.shared.banner.contentsBannerText
import com.tortefen.common.IdUtils
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.epoxy.skeleton.shimmerTwoGridFeed

class DailyLookModelBuilder(private val fragment: DailyLookFeedFragment) : (EpoxyController, DailyLookFeedState, UserState) -> Unit {

    /**
     * Opens the fragment's overflow menu for the card's style when the card's more button is
     * tapped.
     */
    class StyleClickListener(
            private val style: BaseStyle,
            private val position: Int,
            private val builder: DailyLookModelBuilder,
            private val receiver: EpoxyController,
            private val userState: UserState
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            builder.fragment.openOverflowMenuFor(style)

        }
    }

    /**
     * Turns Epoxy visibility changes of one style card into a timed impression, using the
     * fragment's pendingImpressions map, keyed by style id, as the state shared between the
     * visible and invisible events.
     */
    class StyleVisibilityListener(
            private val style: BaseStyle,
            private val position: Int,
            private val builder: DailyLookModelBuilder,
            private val receiver: EpoxyController,
            private val userState: UserState
    ) : OnModelVisibilityStateChangedListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> {
        override fun onVisibilityStateChanged(model: DailylookStyleModel, view: Card2Grid30to37DailylookStyle, visibilityState: Int) {
            // State 0 is Epoxy's VISIBLE: the position is reported to the fragment and the entry
            // is written. A second VISIBLE before INVISIBLE overwrites the entry and restarts the
            // timer.
            if (visibilityState == 0) {
                builder.fragment.setMaxPosition(position)

                builder.fragment.pendingImpressions[style.id] = position to System.currentTimeMillis()
            } else if (visibilityState == 1) {
                // State 1 is INVISIBLE. An entry exists only if the card was seen as visible
                // first, so an invisible event without one tracks nothing.
                val positionToTimestamp = builder.fragment.pendingImpressions[style.id]
                if (positionToTimestamp != null) {
                    val position = positionToTimestamp.first
                    val timestamp = positionToTimestamp.second
                    // Removing the entry before tracking means one visible/invisible cycle yields
                    // at most one impression, carrying the position and start time captured when
                    // the card appeared.
                    builder.fragment.pendingImpressions.remove(style.id)
                    builder.fragment.trackPendingImpression(timestamp, style.id, position)
                }
            }
        }

    }

    /**
     * The early returns in the when block mean no banners or cards are built until fetchRequest is
     * a Success; while b() is true, only the skeleton is added.
     */
    override fun invoke(controller: EpoxyController, feedState: DailyLookFeedState, userState: UserState) {
        when {
            feedState.fetchRequest.b() -> {
                // Show skeleton
                controller.shimmerTwoGridFeed {
                    id("2단 그리드 스켈레톤")
                }
                return
            }
            feedState.fetchRequest !is Success -> {
                return
            }
        }

        // banner
        if (feedState.topBanners.isNotEmpty()) {
            // getOrNull skips the text model instead of throwing when currentTopBannerPosition is
            // past the end of topBanners.
            feedState.topBanners.getOrNull(feedState.currentTopBannerPosition)?.let { topBanner ->
                controller.contentsBannerText {
                    id("top banner")
                    title(topBanner.mainTitle)
                    subTitle(topBanner.subTitle)
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so these banner fields must hold valid colour strings such as
                    // #RRGGBB.
                    backgroundColor(Color.parseColor(topBanner.backgroundColor))
                    textColor(Color.parseColor(topBanner.textColor))
                }
            }

            // Background, carousel and indicator are grouped into one layout, so they render as a
            // single RecyclerView item.
            controller.add(GroupModel_(R.layout.epoxy_group_contents_banner).apply {
                id("dailylook top banner item group")
                bannerBackgroundModel {
                    id("top banner background")
                    val banner = feedState.topBanners.getOrNull(feedState.currentTopBannerPosition)
                    banner?.let {
                        bannerBackgroundColor(Color.parseColor(it.backgroundColor))
                    }
                }
                // More than one banner uses the paging carousel with a page selection callback; a
                // single banner uses the single variant, which has no onPageSelected handler here.
                if (feedState.topBanners.size > 1) {
                    contentsBannerCarousel {
                        id("dailylook top banner carousel")
                        numViewsToShowOnScreen(1f)
                        padding(Carousel.Padding.dp(0, 0, 0, 0, 0))
                        // Reports whether the banner has slid under the list's top padding. With
                        // paddingTop 120px and 80px of the carousel visible, 120 >= 80 emits true;
                        // with 200px visible it emits false. A value is emitted on every callback,
                        // not only when it changes.
                        onVisibilityChanged { model, view, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible ->
                            val layoutBinding = fragment.binding
                            if (layoutBinding.epoxyRecyclerView.paddingTop >= heightVisible) {
                                fragment.bannerCollapsedSubject.onNext(true)
                            } else {
                                fragment.bannerCollapsedSubject.onNext(false)
                            }
                        }
                        // Tracks a banner view each time the carousel becomes VISIBLE (state 0),
                        // for whichever banner the state currently marks as selected.
                        onVisibilityStateChanged { model, view, visibilityState ->
                            if (visibilityState == 0) {
                                feedState.topBanners.getOrNull(feedState.currentTopBannerPosition)?.let { banner ->
                                    fragment.eventTracker.track(ViewFeedBannerEvent(banner.id.toString(), ScreenType.DAILYLOOK_FEED.screenName))
                                }
                            }
                        }
                        // On a page change, auto scroll is stopped and started again, and the new
                        // position is stored in the view model for the next build. The banner now
                        // shown is then tracked.
                        onPageSelected { position ->
                            fragment.stopAutoScrollFor()
                            fragment.startAutoScrollFor()
                            fragment.viewModel.setCurrentTopBannerPosition(position)
                            feedState.topBanners.getOrNull(position)?.let { banner ->
                                fragment.eventTracker.track(ViewFeedBannerEvent(banner.id.toString(), ScreenType.DAILYLOOK_FEED.screenName))
                            }
                        }
                        // Only banners whose media type is IMAGE become pages. Each page id
                        // combines a fixed prefix with the banner id, so pages keep their identity
                        // across rebuilds.
                        models(
                                feedState.topBanners.filter {
                                    it.media.mediaType == "IMAGE"
                                }.map { banner ->
                                    ContentsBannerImageModel().apply {
                                        id("dailylook banner image", banner.id.toString())
                                        // Without an image id no URL is set; otherwise the image
                                        // is requested at the S_480 pixel size.
                                        banner.media.image?.id?.let {
                                            bannerImage(ImageUrls.imagePrefix(it, ImageSize.S_480.pixelSize))
                                        }
                                        // A tap tracks the click before launching the banner's
                                        // landingUrl as a deep link, and both are tagged with the
                                        // daily look screen name.
                                        onClick { view ->
                                            val screenType = ScreenType.DAILYLOOK_FEED
                                            fragment.eventTracker.track(ClickFeedBanner(banner.id.toString(), screenType.screenName))
                                            view.context.startDeepLinkActivity(banner.landingUrl, screenType.screenName)
                                        }
                                    }
                                }
                        )
                    }
                } else {
                    // Same wiring as the multi-banner carousel but with its own ids, so Epoxy
                    // treats the two variants as different models.
                    contentsBannerCarouselSingle {
                        id("daily feed top banner carousel single")
                        numViewsToShowOnScreen(1f)
                        padding(Carousel.Padding.dp(0, 0, 0, 0, 0))
                        onVisibilityChanged { model, view, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible ->
                            val layoutBinding = fragment.binding
                            if (layoutBinding.epoxyRecyclerView.paddingTop >= heightVisible) {
                                fragment.bannerCollapsedSubject.onNext(true)
                            } else {
                                fragment.bannerCollapsedSubject.onNext(false)
                            }
                        }
                        onVisibilityStateChanged { model, view, visibilityState ->
                            if (visibilityState == 0) {
                                feedState.topBanners.getOrNull(feedState.currentTopBannerPosition)?.let { banner ->
                                    fragment.eventTracker.track(ViewFeedBannerEvent(banner.id.toString(), ScreenType.DAILYLOOK_FEED.screenName))
                                }
                            }
                        }
                        models(
                                feedState.topBanners.filter {
                                    it.media.mediaType == "IMAGE"
                                }.map { banner ->
                                    ContentsBannerImageModel().apply {
                                        id("daily feed banner image single", banner.id.toString())
                                        banner.media.image?.id?.let {
                                            bannerImage(ImageUrls.imagePrefix(it, ImageSize.S_480.pixelSize))
                                        }
                                        onClick { view ->
                                            val screenType = ScreenType.DAILYLOOK_FEED
                                            fragment.eventTracker.track(ClickFeedBanner(banner.id.toString(), screenType.screenName))
                                            view.context.startDeepLinkActivity(banner.landingUrl, screenType.screenName)
                                        }
                                    }
                                }
                        )
                    }
                }
                // The label is one-based: position 2 of five banners gives 3/5. The indicator is
                // hidden when there is only one banner.
                val currentPosition = feedState.currentTopBannerPosition + 1
                contentsBannerIndicator {
                    id("dailylook top banner indicator")
                    indicatorLabel("$currentPosition/${feedState.topBanners.size}")
                    isVisible(feedState.topBanners.size > 1)
                }
            })
        }
        //end banner

        //DAILYLOOK FEED
        if (feedState.feeds.isNotEmpty()) {
            // The 10dp gap is converted to pixels and is added only when there are cards, so an
            // empty feed adds nothing below the banner.
            controller.space {
                id("dailylook feed top padding")
                height(fragment.dipToPxInt(10))
            }
        }

        // index is the card's place in feeds and is reused as the position for like, comment,
        // collect, detail and impression tracking.
        feedState.feeds.forEachIndexed { index, style ->
            controller.dailylookStyle {

                // The id pairs the style id with a fixed tag so Epoxy can match cards across
                // rebuilds.
                id(style.id, "StyleCard")

                //view

                styleImageUrl(style.pictures?.firstOrNull()?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                isBadgeVisible(false)
                styleTypeIconResId(fragment.getBadgeIcon(style))


                // popup thumb
                likeState(style.isLiked)
                likeCount(style.likeCount)
                collectCount(style.collectCount)
                commentCount(style.commentCount)

                // names
                authorId(style.author.id)
                // A missing nickname, description or preview comment list falls back to
                // IdUtils.empty() or an empty list, so these setters never receive null.
                nickname(style.author.nickname ?: IdUtils.empty())

                // description

                description(style.description?.condenseWhitespace() ?: IdUtils.empty())


                // comment
                previewComments(style.previewComments ?: emptyList())

                // user
                currentUser(userState.user)

                // actions
                clickLike(LikeClickListener(style, index, this@DailyLookModelBuilder, controller, userState))
                // The comment list opens with 0 as its second argument and the card index as its
                // third.
                clickComment { _ ->
                    fragment.openCommentListFor(style, 0, index)
                }

                clickCollect { _ ->
                    fragment.openStyleSaveFolderSheetFor(style)

                    // Collect is tracked with the style's meta ar and cursor, both null when meta
                    // is absent.
                    fragment.eventTracker.trackEntity(
                            ClickCollectEntity(
                                    targetId = style.id,
                                    targetType = style.targetType,
                                    position = index,
                                    screenType = fragment.screenType,
                                    ar = style.meta?.ar,
                                    cursor = style.meta?.cursor
                            )
                    )
                }
                // The fragment receives a lambda rather than a value, so controller.at(index) runs
                // only when the fragment invokes it.
                clickCard { _ ->
                    fragment.openStyleDetailPageFor { controller.at(index) }
                }
                clickMoreButton(StyleClickListener(style, index, this@DailyLookModelBuilder, controller, userState))
                onVisibilityStateChanged(StyleVisibilityListener(style, index, this@DailyLookModelBuilder, controller, userState))


                // Every card takes exactly one span, whatever the total span count or position.
                spanSizeOverride { _, _, _ ->
                    1
                }

            }
        }
    }

}
