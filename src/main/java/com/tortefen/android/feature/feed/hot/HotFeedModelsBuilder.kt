/*
 * Turns one Hot Feed state snapshot and the user state into Epoxy models, added to the controller
 * in display order. While the first fetch is loading and no components exist, it adds only a
 * skeleton. Otherwise it adds the top banner text, a banner group (background, carousel and page
 * indicator), the period and view-mode header, the feed cards built by the fragment, and a
 * load-more spinner. Interaction callbacks are separate listener objects that hold this builder,
 * and the banner ones also hold the state used for this build. Nothing is stored between calls.
 */
package com.tortefen.android.feature.feed.hot

import android.graphics.Color
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.tortefen.android.R
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.hot.epoxy.header.ComponentHeaderModel
import com.tortefen.android.feature.feed.hot.epoxy.header.ViewModeButtonModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerBackgroundModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerCarouselModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerCarouselSingleModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerImageModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerIndicatorModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerTextModel
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.ui.designsystem.container.button.TextH56DropdownModel
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel

/**
 * Builds Epoxy models for Hot Feed components, banners, headers, and pagination.
 */
internal class HotFeedModelsBuilder(
    val fragment: HotFeedFragment,
) : (EpoxyController, HotFeedState, UserState) -> Unit {

    /**
     * Runs once per model build. Each call starts from an empty model list, so everything shown
     * must be added again here.
     */
    override fun invoke(
        controller: EpoxyController,
        state: HotFeedState,
        userState: UserState,
    ) {
        // A fragment without a context gets no models at all, so the list renders empty until the
        // next build.
        val context = fragment.context ?: return

        // Both conditions must hold. If components are already cached, the feed keeps rendering
        // during a new initial fetch instead of showing the skeleton.
        if (state.initialFetchRequest is Loading && (
                state.feedComponents.isNullOrEmpty()
                )
        ) {
            controller.add(HotFeedSkeletonModel().apply { id("skeleton") })
            // Returning here skips the banners, header, cards and footer, so the skeleton is the
            // only model.
            return
        }

        // Top Banner
        if (state.topBanners.isNotEmpty()) {
            // getOrNull guards an out-of-range position. For example, position 3 with 2 banners
            // gives null, so the text model is skipped but the banner group below is still added.
            val currentBanner = state.topBanners.getOrNull(state.currentTopBannerPosition)
            if (currentBanner != null) {
                controller.add(
                    ContentsBannerTextModel().apply {
                        id("top banner")
                        title(currentBanner.mainTitle)
                        subTitle(currentBanner.subTitle)
                        // Color.parseColor throws IllegalArgumentException for a malformed color
                        // string, so both colors must be parseable.
                        backgroundColor(Color.parseColor(currentBanner.backgroundColor))
                        textColor(Color.parseColor(currentBanner.textColor))
                    }
                )
            }

            // Banner carousel and indicator
            controller.add(
                GroupModel_(R.layout.epoxy_group_contents_banner).apply {
                    id("top banner item group")
                    add(
                        ContentsBannerBackgroundModel().apply {
                            id("top banner background")
                            // Repeats the same lookup; when the position is out of range, no
                            // background color is set on this model.
                            state.topBanners.getOrNull(state.currentTopBannerPosition)?.let {
                                bannerBackgroundColor(Color.parseColor(it.backgroundColor))
                            }
                        }
                    )

                    // With more than one banner, the paging carousel also gets a page-selected
                    // handler. A single banner uses the single carousel, which has no page
                    // handler.
                    if (state.topBanners.size > 1) {
                        add(
                            ContentsBannerCarouselModel()
                                .id("top banner carousel")
                                .numViewsToShowOnScreen(1f)
                                .padding(Carousel.Padding.dp(0, 0, 0, 0, 0))
                                .onVisibilityChanged(BannerScrollListener(this@HotFeedModelsBuilder, state))
                                .onVisibilityStateChanged(BannerImpressionCallback(this@HotFeedModelsBuilder, state))
                                .onPageSelected(PageSelectedHandler(this@HotFeedModelsBuilder, state))
                                .models(
                                    state.topBanners
                                        .filter { it.media.mediaType == "IMAGE" }
                                        .map { banner ->
                                            ContentsBannerImageModel().apply {
                                                // Banners whose media type is not "IMAGE" are
                                                // dropped by the filter, so they get no page. The id
                                                // includes the banner id so Epoxy can match pages
                                                // across builds.
                                                id("banner image", banner.id.toString())
                                                // The image URL is set only when the media has an
                                                // image id; otherwise the model is added without an
                                                // image.
                                                banner.media.image?.id?.let { id ->
                                                    bannerImage(
                                                        ImageUrls.imagePrefix(
                                                            id = id,
                                                            size = ImageSize.S_480.pixelSize
                                                        )
                                                    )
                                                }
                                                // Each click listener captures its own banner
                                                // together with this build's state.
                                                onClick(BannerClickListener(banner, this@HotFeedModelsBuilder, state))
                                            }
                                        }
                                )
                        )
                    } else {
                        add(
                            ContentsBannerCarouselSingleModel()
                                .id("hot feed top banner carousel single")
                                .numViewsToShowOnScreen(1f)
                                .padding(Carousel.Padding.dp(0, 0, 0, 0, 0))
                                .onVisibilityChanged(BannerScrollListener(this@HotFeedModelsBuilder, state))
                                .onVisibilityStateChanged(BannerImpressionCallback(this@HotFeedModelsBuilder, state))
                                .models(
                                    state.topBanners
                                        .filter { it.media.mediaType == "IMAGE" }
                                        .map { banner ->
                                            ContentsBannerImageModel().apply {
                                                // The id prefix differs from the multi-banner
                                                // carousel's, so single and multi page models never
                                                // share ids.
                                                id("hot feed banner image single", banner.id.toString())
                                                banner.media.image?.id?.let { id ->
                                                    bannerImage(
                                                        ImageUrls.imagePrefix(
                                                            id = id,
                                                            size = ImageSize.S_480.pixelSize
                                                        )
                                                    )
                                                }
                                                onClick(BannerClickListener(banner, this@HotFeedModelsBuilder, state))
                                            }
                                        }
                                )
                        )
                    }

                    add(
                        ContentsBannerIndicatorModel().apply {
                            id("top banner indicator")
                            // The label is 1-based: position 0 of 3 banners shows "1/3". It is
                            // hidden when there is only one banner.
                            indicatorLabel("${state.currentTopBannerPosition + 1}/${state.topBanners.size}")
                            isVisible(state.topBanners.size > 1)
                        }
                    )
                }
            )
        }

        // Period title and view mode header
        if (!state.feedComponents.isNullOrEmpty()) {
            // The spacer and header appear only when components exist. 10 dp is converted to
            // pixels through the fragment.
            controller.add(SpaceModel().apply { id("top padding"); height(fragment.fragmentDipToPxInt(10)) })

            // The title shows the label of the selected period. Its visibility and click listeners
            // hold the builder rather than the state.
            val button = TextH56DropdownModel()
                .id("styles period title")
                .title(state.periodType.label)
                .onVisibilityChanged(PeriodTitleVisibilityListener(this@HotFeedModelsBuilder))
                .onClick(PeriodTitleClickListener(this@HotFeedModelsBuilder))

            val viewModeBtn = ViewModeButtonModel()
                .id("styles view mode header button")
                .viewMode(state.viewMode)
                .onViewModeChanged(ViewModeChangedListener(this@HotFeedModelsBuilder))

            // The period title and view-mode button are combined into one header model.
            controller.add(
                ComponentHeaderModel(listOf(button, viewModeBtn))
                    .apply { id("styles view mode header") }
            )
        }

        // Cards are built even when the component list is null or empty; the fragment receives the
        // list as it is. Comment counts are requested only for the DAILY and WEEKLY periods.
        fragment.buildCards(
            controller = controller,
            context = context,
            author = userState.user,
            thumbnailType = state.viewMode,
            components = state.feedComponents,
            recentPosition = (state.visibleIndexForFeedComponents),
            showNumber = state.isReadyForCollectGuideTooltipVisible,
            showCommentCount = state.periodType == HotFeedPeriod.DAILY || state.periodType == HotFeedPeriod.WEEKLY
        )

        // Load more footer
        if (state.loadMoreFetchRequest is Loading) {
            // The spinner is added last, so it always follows the cards.
            controller.add(LoadingIndicatorModel().apply { id("load more indicator") })
        }
    }
}
