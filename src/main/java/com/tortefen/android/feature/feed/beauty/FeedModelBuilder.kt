/*
 * Turns the beauty feed's view state into Epoxy models on each controller rebuild, adding them in
 * a fixed top-to-bottom order. While the first fetch is pending it adds a skeleton or nothing.
 * Otherwise it adds the top banner header and carousel group, the best beauty goods section, a
 * title row, a two-column grid of style cards and finally a load-more indicator. The builder is
 * itself the four-argument build function, so invoke only forwards the controller and the three
 * state snapshots to buildModels. It uses the fragment's binding, view model, event tracker and
 * dimension helpers, so it relies on the fragment being attached. Click and visibility listeners
 * are created per model and receive this builder, the controller and the same snapshots the model
 * was built from.
 */
package com.tortefen.android.feature.feed.beauty

import android.graphics.Color
import android.graphics.Rect
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFeedBanner
import com.tortefen.android.analytics2.ViewFeedBannerEvent
import com.tortefen.android.feature.feed.getDisplayDescription
import com.tortefen.android.feature.feed.getDisplayNickname
import com.tortefen.android.feature.feed.getQnaThumbnailUrl
import com.tortefen.android.feature.feed.getStyleThumbnailUrl
import com.tortefen.android.feature.feed.getStyleTypeDrawableResId
import com.tortefen.android.feature.feed.isQnaType
import com.tortefen.android.feature.feed.isQnaWithImage
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerBackgroundModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerCarouselModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerCarouselSingleModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerImageModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerIndicatorModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerTextModel
import com.tortefen.android.user.UserState
import com.tortefen.common.IdUtils
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.fragmentDipToPx
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.card.CardTheme
import com.tortefen.ui.designsystem.list.compact.ListH48BasicModelGroup2
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextBuilder
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import com.tortefen.ui.epoxy.skeleton.ShimmerTwoGridFeedModel

/**
 * Keeps only the fragment as a field; every other input arrives as an invoke argument, so each
 * rebuild works on the state snapshots passed to that call.
 */
internal class FeedModelBuilder(
    internal val fragment: BeautyFeedFragment,
) : (
        EpoxyController,
        BeautyFeedState,
        StyleReactionsState,
        UserState,
    ) -> Unit {
    /**
     * Satisfies the function type the class extends, so the builder can be passed wherever a
     * (controller, feed state, reactions state, user state) -> Unit is expected; the arguments are
     * forwarded in the same order.
     */
    override fun invoke(
        controller: EpoxyController,
        beautyFeedState: BeautyFeedState,
        styleReactionsState: StyleReactionsState,
        userState: UserState,
    ) {
        buildModels(
            controller,
            beautyFeedState,
            styleReactionsState,
            userState,
        )
    }

    /**
     * Adds models to the controller in display order, and an early return keeps only what was
     * added before it, so where each block sits in this method decides where it appears on screen.
     */
    private fun buildModels(
        controller: EpoxyController,
        beautyFeedState: BeautyFeedState,
        styleReactionsState: StyleReactionsState,
        userState: UserState,
    ) {
        // A null context means the fragment is not attached, and the whole pass then adds no
        // models. The context itself is only handed on to buildBestBeautyGoods.
        fragment.context?.let { context ->
            val bindings = fragment.binding
            // Read from the live view at build time rather than from state, so the same state can
            // give the skeleton or the full list depending on whether the refresh spinner is
            // showing.
            val isRefreshing = bindings.refreshLayout.isRefreshing

            // The skeleton appears only before the first result and when no pull-to-refresh is in
            // progress. During a refresh, the normal content keeps being built instead.
            if (!isRefreshing && beautyFeedState.initialFetchRequest is Uninitialized) {
                // This pass adds only the skeleton; banners, goods and the grid are built once the
                // initial request is no longer Uninitialized.
                ShimmerTwoGridFeedModel()
                    .id("2 grid skeleton")
                    .let { controller.add(it) }
                return@let
            }

            // A Loading initial request adds nothing, leaving an empty list.
            if (beautyFeedState.initialFetchRequest is Loading) {
                return@let
            }

            // With an empty topBanners list, neither the text model nor the banner GroupModel_ is added.
            if (beautyFeedState.topBanners.isNotEmpty()) {
                // getOrNull guards an out-of-range currentTopBannerPosition: the text header is
                // then skipped, while the carousel group below is still built.
                beautyFeedState.topBanners
                    .getOrNull(beautyFeedState.currentTopBannerPosition)
                    ?.let { banner ->
                        ContentsBannerTextModel()
                            .id("beauty feed top banner")
                            .title(banner.mainTitle)
                            .subTitle(banner.subTitle)
                            .backgroundColor(Color.parseColor(banner.backgroundColor))
                            .textColor(Color.parseColor(banner.textColor))
                            .let { controller.add(it) }
                    }

                // Every model added inside this apply block goes into this GroupModel_. The GroupModel_ is then
                // added to the controller as a single model after the background, carousel and
                // indicator.
                GroupModel_(R.layout.epoxy_group_contents_banner).apply {
                    id("beauty feed top banner carousel")

                    // The background colour follows the selected banner; with an out-of-range
                    // position no colour is set and the model keeps its own default.
                    ContentsBannerBackgroundModel()
                        .id("beauty feed top banner background")
                        .also { model ->
                            beautyFeedState.topBanners.getOrNull(beautyFeedState.currentTopBannerPosition)?.let {
                                model.bannerBackgroundColor(Color.parseColor(it.backgroundColor))
                            }
                        }
                        .let { add(it) }

                    // More than one banner gets the paging carousel with a page callback and view
                    // tracking; a single banner gets the single variant, which has no
                    // onPageSelected handler.
                    if (beautyFeedState.topBanners.size > 1) {
                        ContentsBannerCarouselModel()
                            .id("beauty feed top banner carousel")
                            .numViewsToShowOnScreen(1f)
                            .padding(Carousel.Padding.dp(0, 0, 0, 0, 0))
                            .onVisibilityChanged(BannerRowScrollListener(this@FeedModelBuilder, beautyFeedState))
                            .onVisibilityStateChanged(BannerRowVisibleListener(this@FeedModelBuilder, beautyFeedState))
                            .onPageSelected {
                                // Cancelling before restarting resets the auto-scroll timer, so
                                // after any page change the next automatic advance is timed from
                                // the newly selected page.
                                fragment.cancelBannerTimer()
                                fragment.startBannerAutoScroll()
                                // The index goes to the view model; later builds take the banner
                                // position from state, not from this callback.
                                fragment.beautyFeedViewModel.setSelectedIndex(it)
                                // The index is looked up in topBanners as captured for this build,
                                // and getOrNull skips tracking when it is out of range.
                                beautyFeedState.topBanners.getOrNull(it)?.let { banner ->
                                    fragment.eventTracker.track(
                                        ViewFeedBannerEvent(
                                            contentId = banner.id.toString(),
                                            currentScreen = ScreenType.BEAUTY_FEED.screenName,
                                        )
                                    )
                                }
                            }
                            .models(
                                beautyFeedState.topBanners
                                    .filter { it.media.mediaType == "IMAGE" }
                                    .map { banner ->
                                        ContentsBannerImageModel()
                                            .ids("beauty feed banner image", banner.id.toString())
                                            .apply {
                                                // With no image or no image id, bannerImage is not
                                                // set on the page model. When both exist, the URL is
                                                // built from the image id at the S_480 pixel size.
                                                banner.media.image?.let {
                                                    it.id?.let { imageId ->
                                                        bannerImage(ImageUrls.instance.imagePrefix(imageId, ImageSize.S_480.pixelSize))
                                                    }
                                                }
                                            }
                                            .onClick { view ->
                                                fragment.eventTracker.track(
                                                    ClickFeedBanner(
                                                        contentId = banner.id.toString(),
                                                        currentScreen = ScreenType.BEAUTY_FEED.screenName,
                                                    )
                                                )
                                                // The click event is tracked before navigation; the
                                                // landingUrl deep link is opened with the clicked
                                                // view's context together with the beauty feed
                                                // screen name.
                                                view.context.startDeepLinkActivity(
                                                    banner.landingUrl,
                                                    ScreenType.BEAUTY_FEED.screenName,
                                                )
                                            }
                                    }
                            )
                            .let { add(it) }
                    } else {
                        // Built with the same layout settings as the multi-banner carousel but
                        // with its own ids and no page callback, so a lone banner never touches
                        // the banner timer or the selected index.
                        ContentsBannerCarouselSingleModel()
                            .id("beauty feed top banner carousel single")
                            .numViewsToShowOnScreen(1f)
                            .padding(Carousel.Padding.dp(0, 0, 0, 0, 0))
                            .onVisibilityChanged(BannerRowScrollListener(this@FeedModelBuilder, beautyFeedState))
                            .onVisibilityStateChanged(BannerRowVisibleListener(this@FeedModelBuilder, beautyFeedState))
                            .models(
                                beautyFeedState.topBanners
                                    .filter { it.media.mediaType == "IMAGE" }
                                    .map { banner ->
                                        ContentsBannerImageModel()
                                            .ids("beauty feed banner image single", banner.id.toString())
                                            .apply {
                                                banner.media.image?.let {
                                                    it.id?.let { imageId ->
                                                        bannerImage(ImageUrls.instance.imagePrefix(imageId, ImageSize.S_480.pixelSize))
                                                    }
                                                }
                                            }
                                            .onClick { view ->
                                                fragment.eventTracker.track(
                                                    ClickFeedBanner(
                                                        contentId = banner.id.toString(),
                                                        currentScreen = ScreenType.BEAUTY_FEED.screenName,
                                                    )
                                                )
                                                view.context.startDeepLinkActivity(
                                                    banner.landingUrl,
                                                    ScreenType.BEAUTY_FEED.screenName,
                                                )
                                            }
                                    }
                            )
                            .let { add(it) }
                    }

                    // The label is 1-based: position 0 of 3 banners reads "1/3". Only banners with
                    // mediaType exactly "IMAGE" become pages, but the label and the size check
                    // count all topBanners. With one banner the indicator is still added with
                    // isVisible false.
                    ContentsBannerIndicatorModel()
                        .id("beauty feed top banner indicator")
                        .indicatorLabel("${beautyFeedState.currentTopBannerPosition + 1}/${beautyFeedState.topBanners.size}")
                        .isVisible(beautyFeedState.topBanners.size > 1)
                        .let { add(it) }
                }.let { controller.add(it) }
            }

            // Only a null overviews value skips this section; otherwise the goods rows sit between
            // a plain 10dp spacer and a 10dp spacer coloured gray_10.
            beautyFeedState.bestBeautyGoodsOverviews?.let { overviews ->
                SpaceModel()
                    .id("best beauty goods top space")
                    .height(fragment.fragmentDipToPx(10f))
                    .let { controller.add(it) }

                // Adds its models to the same controller, so they land exactly between the two
                // spacers.
                fragment.buildBestBeautyGoods(controller, context, overviews)

                SpaceModel()
                    .id("best beauty goods bottom space")
                    .backgroundColor(R.color.gray_10)
                    .height(fragment.fragmentDipToPx(10f))
                    .let { controller.add(it) }
            }

            // Added on every build past the loading checks, even with no banners and no best
            // goods, so the title always has 10dp above it.
            SpaceModel()
                .id("beauty feed top space")
                .height(fragment.fragmentDipToPx(10f))
                .let { controller.add(it) }

            // The title row is wrapped in a one-element ListH48BasicModelGroup2, and only that
            // group is added to the controller.
            val titleModel = ListH48LeftTextTextModel()
            titleModel.id("beauty feed title")
            titleModel.label("새로 올라온 뷰티 스타일")
            ListH48BasicModelGroup2(listOf(titleModel))
                .id("beauty feed title group")
                .let { controller.add(it) }

            // Two-column grid: even indices form the left column, and the first row gets a top margin.
            beautyFeedState.contents
                .mapNotNull { it as? BaseStyle }
                .forEachIndexed { index, style ->
                    val styleReactions = styleReactionsState.reactions[style.id]
                    // The first matching branch wins, so a style for which both isQnaWithImage and
                    // isQnaType hold gets the image Q&A card; any other style gets the plain style
                    // card.
                    when {
                        style.isQnaWithImage() -> {
                            // The display description fills both qnaTitle and description. Each
                            // listener gets the same style, reactions snapshot, grid index,
                            // builder, controller and state arguments; the span override is
                            // FullSpanSizeLookup2.
                            Card2Grid30to37QnaImageStyleModel()
                                .id(style.id, "style q&a card with image")
                                .qnaTitle(style.getDisplayDescription())
                                .imageUrl(style.getQnaThumbnailUrl(ImageSize.S_200.pixelSize))
                                .likeState(styleReactions?.isLiked ?: false)
                                .likeCount(styleReactions?.likeCount ?: 0)
                                .collectCount(style.collectCount)
                                .commentCount(styleReactions?.commentsCount ?: 0)
                                .authorId(style.author.id)
                                .nickname(style.getDisplayNickname())
                                .description(style.getDisplayDescription())
                                .previewComments(styleReactions?.previewComments ?: emptyList())
                                .currentUser(userState.user)
                                .clickLike(StyleLikeClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .clickComment(StyleActionClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .clickCollect(TorteFenClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .clickCard(QnaOpenClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .clickMoreButton(ScrollToStyleClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .visibilityStateChangedListener(CardMenuCallback(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .spanSizeOverride(FullSpanSizeLookup2)
                                .padding(
                                    Rect(
                                        if (IntegerUtils.isEven(index)) {
                                            // Rect takes left, top, right, bottom. Even indices
                                            // get 12dp on the outer side and 6dp on the inner
                                            // side, odd ones the mirror, so the columns are 12dp
                                            // apart (6 + 6) and 12dp from the edges.
                                            fragment.fragmentDipToPxInt(12)
                                        } else {
                                            fragment.fragmentDipToPxInt(6)
                                        },
                                        if (index > 1) {
                                            // Only indices 0 and 1, the first row, get a 12dp top;
                                            // later rows rely on the 16dp bottom of the row above.
                                            // Example: index 3 gets left 6, top 0, right 12 and
                                            // bottom 16 dp.
                                            0
                                        } else {
                                            fragment.fragmentDipToPxInt(12)
                                        },
                                        if (IntegerUtils.isEven(index)) {
                                            fragment.fragmentDipToPxInt(6)
                                        } else {
                                            fragment.fragmentDipToPxInt(12)
                                        },
                                        fragment.fragmentDipToPxInt(16),
                                    )
                                )
                                .let { controller.add(it) }
                        }
                        style.isQnaType() -> {
                            // A text-only Q&A card, with card taps going to QnaClickListener2 and
                            // span size coming from SingleSpanLookup2. The question colour comes
                            // from CardTheme's palette by style.id.toIntOrZero(), so equal ids
                            // always get equal colours. requireContext throws when the fragment is
                            // detached.
                            Card2Grid30to37QnaStyleModel()
                                .id(style.id, "style q&a card")
                                .qnaTitle(style.getDisplayDescription())
                                .likeState(styleReactions?.isLiked ?: false)
                                .likeCount(styleReactions?.likeCount ?: 0)
                                .collectCount(style.collectCount)
                                .questionColor(fragment.requireContext().getColorCompat(CardTheme.ColorPalette.instance.colorAt(style.id.toIntOrZero())))
                                .commentCount(styleReactions?.commentsCount ?: 0)
                                .authorId(style.author.id)
                                .nickname(style.getDisplayNickname())
                                .description(style.getDisplayDescription())
                                .previewComments(styleReactions?.previewComments ?: emptyList())
                                .currentUser(userState.user)
                                .clickLike(StyleLikeClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .clickComment(StyleActionClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .clickCollect(TorteFenClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .clickCard(QnaClickListener2(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .clickMoreButton(ScrollToStyleClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .visibilityStateChangedListener(CardMenuCallback(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .spanSizeOverride(SingleSpanLookup2)
                                .padding(
                                    Rect(
                                        if (IntegerUtils.isEven(index)) {
                                            fragment.fragmentDipToPxInt(12)
                                        } else {
                                            fragment.fragmentDipToPxInt(6)
                                        },
                                        if (index > 1) {
                                            0
                                        } else {
                                            fragment.fragmentDipToPxInt(12)
                                        },
                                        if (IntegerUtils.isEven(index)) {
                                            fragment.fragmentDipToPxInt(6)
                                        } else {
                                            fragment.fragmentDipToPxInt(12)
                                        },
                                        fragment.fragmentDipToPxInt(16),
                                    )
                                )
                                .let { controller.add(it) }
                        }
                        else -> {
                            // Built with the setter API. Nickname and description come from the
                            // raw author and style fields, with IdUtils.empty() for null and
                            // whitespace condensed in the description, rather than from the
                            // getDisplay* helpers. Like taps go to StyleSaveClickListener, and
                            // only this card sets the sponsored flag and the style-type icon.
                            Card2Grid30to37StyleModel()
                                .setIdFromStrings(style.id, "style card")
                                .setStyleImageUrl(style.getStyleThumbnailUrl(ImageSize.S_200.pixelSize))
                                .setStyleTypeIconResId(style.getStyleTypeDrawableResId())
                                .setLikeState(styleReactions?.isLiked ?: false)
                                .setLikeCount(styleReactions?.likeCount ?: 0)
                                .setSponsored(style.sponsored)
                                .setCollectCount(style.collectCount)
                                .setCommentCount(styleReactions?.commentsCount ?: 0)
                                .setAuthorId(style.author.id)
                                .setNickname(style.author.nickname ?: IdUtils.empty())
                                .setDescription(style.description?.condenseWhitespace() ?: IdUtils.empty())
                                .setPreviewComments(styleReactions?.previewComments ?: emptyList())
                                .setCurrentUser(userState.user)
                                .setClickLike(StyleSaveClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .setClickComment(StyleActionClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .setClickCollect(TorteFenClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .setClickCard(StyleDetailClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .setClickMoreButton(ScrollToStyleClickListener(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .setOnVisibilityStateChangedListener(CardMenuCallback(style, styleReactions, index, this, controller, styleReactionsState, userState))
                                .setSpanSizeOverride(FullSpanSizeLookup2)
                                .setPadding(
                                    Rect(
                                        if (IntegerUtils.isEven(index)) {
                                            // Same padding as the Q&A cards: 12dp left and 6dp
                                            // right on even indices, the mirror on odd ones, 12dp
                                            // top only for indices 0 and 1, and 16dp bottom on
                                            // every card.
                                            fragment.fragmentDipToPxInt(12)
                                        } else {
                                            fragment.fragmentDipToPxInt(6)
                                        },
                                        if (index > 1) {
                                            0
                                        } else {
                                            fragment.fragmentDipToPxInt(12)
                                        },
                                        if (IntegerUtils.isEven(index)) {
                                            fragment.fragmentDipToPxInt(6)
                                        } else {
                                            fragment.fragmentDipToPxInt(12)
                                        },
                                        fragment.fragmentDipToPxInt(16),
                                    )
                                )
                                .let { controller.add(it) }
                        }
                    }
                }

            // The indicator is added last so it sits below the grid. It appears only while
            // fetchNextRequest is Loading.
            if (beautyFeedState.fetchNextRequest is Loading) {
                // Its fixed id makes it the same model on each rebuild while the next-page request
                // stays Loading.
                LoadingIndicatorModel()
                    .withId("load more indicator")
                    .let { controller.add(it) }
            }
        }
    }
}
