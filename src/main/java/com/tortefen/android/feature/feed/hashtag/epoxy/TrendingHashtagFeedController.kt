/*
 * Builds a two-column Epoxy feed for a trending hashtag tab from a list of server components.
 * Style posts become single-span cards laid out two per row, goods and hashtag carousels get a
 * title row plus a horizontal carousel or wrapping container, and chip carousels show related
 * hashtag chips. Data enters through setData with a context, an optional card action listener and
 * the component list, and buildModels attaches a small listener object to each model that calls
 * back into the controller. Click listeners open detail screens or deep links tagged with the
 * trending tab screen name, and visibility listeners send impression events through the shared
 * event tracker. Style cards also share a timing map: a start time is stored when a card appears,
 * and its view time is reported when it leaves or when flushConsumeTimestampEvents runs, only past
 * a 500 ms threshold.
 */
package com.tortefen.android.feature.feed.hashtag.epoxy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.Typed3EpoxyController
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.image.ImageUrls
import com.tortefen.android.tracking.ComponentImpressionEvent
import com.tortefen.android.tracking.GoodsComponentImpressionEvent
import com.tortefen.android.tracking.GoodsItemClickEvent
import com.tortefen.android.tracking.GoodsItemImpressionEvent
import com.tortefen.android.tracking.HashtagComponentImpressionEvent
import com.tortefen.android.tracking.HashtagGoodsClickEvent
import com.tortefen.android.tracking.HashtagGoodsComponentImpressionEvent
import com.tortefen.android.tracking.HashtagItemClickEvent
import com.tortefen.android.tracking.HashtagItemImpressionEvent
import com.tortefen.android.tracking.RelatedHashtagClickEvent
import com.tortefen.android.tracking.RelatedHashtagImpressionEvent
import com.tortefen.android.tracking.StyleConsumeEvent
import com.tortefen.common.Strings
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.CountFormatter
import com.tortefen.common.util.DimensionUtils
import com.tortefen.common.util.StringUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.GoodsCarousel
import com.tortefen.network.model.component.HashtagCarousel
import com.tortefen.network.model.component.HashtagChipCarousel
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.ChipsH32RoundedRectText
import com.tortefen.ui.designsystem.ChipsH32RoundedRectTextModel
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.designsystem.container.ContainerHashtag
import com.tortefen.ui.designsystem.container.ContainerHashtagModel
import com.tortefen.ui.designsystem.container.containerHashtag
import com.tortefen.ui.epoxy.feed.FeedCarousel
import com.tortefen.ui.epoxy.feed.FeedCarouselModel
import com.tortefen.ui.epoxy.feed.feedCarousel
import core.common.extension.shop.GoodsPriceFormatter
import core.common.tracker.EventTracker

/**
 * Each instance keeps one event tracker and two fixed strings for its lifetime. When
 * keywordComponentViewType equals "text_type", every hashtag carousel renders as a wrapping
 * container; any other value selects the horizontal carousel. hashtagKeyword is sent with goods
 * and related-hashtag events and appended to the style consume label.
 */
class TrendingHashtagFeedController(
    private val eventTracker: EventTracker,
    private val keywordComponentViewType: String,
    private val hashtagKeyword: String
) :
    Typed3EpoxyController<Context, TrendingStyleCardModelView.CardActionListener?, List<Component>>() {
    /**
     * Open view timings for style cards, keyed by style id, each holding the component index and
     * the start time in milliseconds. An entry exists only between a card's state 0 and its next
     * state 1, or until flushConsumeTimestampEvents clears the map. A second state 0 for the same
     * id before any state 1 overwrites the earlier start time.
     */
    private val consumeTimestampMap: MutableMap<String, Pair<Int, Long>> = mutableMapOf()

    init {
        // With two spans and every style card overriding its span size to 1, style cards sit two
        // to a row; title and carousel models set no override here.
        setSpanCount(2)
    }

    /**
     * Walks components in order and emits models per recognised type; a component that is none of
     * the four handled types adds nothing. The index passed to listeners is the component's
     * position in this list, not its adapter position, because title rows and carousels add rows
     * too. context and cardActionListener may be null, as after clearData, and are mostly passed
     * through to listeners.
     */
    override fun buildModels(
        context: Context?,
        cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        components: List<Component>
    ) {
        components.forEachIndexed { index, component ->
            when (component) {
                is BaseStyle -> {
                    // Each style card gets its own click, comment, like and visibility listener
                    // objects, each carrying the style, its component index and this controller.
                    trendingStyleCardModelView {
                        val id = component.id

                        // The style id plus a fixed type suffix form the model id, keeping it
                        // apart from other model types built from the same raw id.
                        id(id, "StyleCard")
                        imageUrl(getStyleCoverImageUrl(component))
                        profileImageUrl(getProfileImageUrl(component))
                        // The setter is only called when one of the video, goods or multiple-image
                        // checks matches; with none, no indicator resource is set.
                        getIndicatorDrawableRes(component)?.let { resId ->
                            indicatorDrawableRes(resId)
                        }
                        nickname(getNickname(component))
                        description(getDescription(component))
                        // Counts are formatted into display strings here, so the card receives
                        // text rather than raw numbers.
                        likeCount(CountFormatter.format(component.likeCount))
                        commentCount(CountFormatter.format(component.commentCount))
                        liked(component.isLiked)
                        listener(StyleCardClickListener(component, index, this@TrendingHashtagFeedController, cardActionListener, context))
                        commentClickListener(
                            StyleCommentClickListener(
                                id,
                                component,
                                index,
                                this@TrendingHashtagFeedController,
                                cardActionListener,
                                context
                            )
                        )
                        likeClickListener(
                            StyleLikeClickListener(
                                id,
                                component,
                                index,
                                this@TrendingHashtagFeedController,
                                cardActionListener,
                                context
                            )
                        )
                        // Shared instance that forces a span of 1, so each style card fills one of
                        // the two columns set in init.
                        spanSizeOverride(SingleSpanSizeLookup.INSTANCE)
                        // Visibility changes drive the view-time tracking kept in
                        // consumeTimestampMap; see StyleCardConsumeListener.
                        onVisibilityStateChanged(
                            StyleCardConsumeListener(
                                id,
                                component,
                                index,
                                this@TrendingHashtagFeedController,
                                cardActionListener,
                                context
                            )
                        )
                    }
                }
                is GoodsCarousel -> {
                    // The title text is also this row's id, so the row's identity follows the
                    // title, and a missing or blank title becomes the empty string returned by
                    // getTitle.
                    sectionTitle {
                        id(getTitle(component))
                        title(getTitle(component))
                        listUrl(component.listUrl)
                    }
                    feedCarousel {
                        // The carousel id combines the component identifier, or its fallback, with
                        // the title.
                        id(
                            getIdentifier(component),
                            getTitle(component)
                        )
                        // The fractional count comes from getNumViewsToShowOnScreen; a null
                        // context gives 1.
                        numViewsToShowOnScreen(getNumViewsToShowOnScreen(component, context))
                        isRepeatingItems(true)
                        // Padding in dp: LAYOUT_LEFT_MARGIN on both sides, none on top, 20 at the
                        // bottom and GOODS_ITEM_SPACING between items, the same spacing used in
                        // the views-per-screen calculation.
                        padding(
                            Carousel.Padding.dp(
                                LAYOUT_LEFT_MARGIN,
                                0,
                                LAYOUT_LEFT_MARGIN,
                                20,
                                GOODS_ITEM_SPACING
                            )
                        )
                        // Each entry maps to exactly one model, so carousel positions line up with
                        // component.items; only GoodsOverviewContent entries get a real card.
                        models(component.items.mapIndexed { itemPosition, goods ->
                            when (goods) {
                                is GoodsOverviewContent -> {
                                    // Brand and name fall back to empty strings, the coupon badge
                                    // shows only when lowest coupon info exists, and a fixed
                                    // suffix is appended to the formatted discounted price but not
                                    // to the original price.
                                    CardCarouselGoodsModel()
                                        .id(goods.id, "Card/Carousel/Goods")
                                        .imageUrl(getGoodsImageUrl(goods))
                                        .badges(
                                            CardCarouselGoods.GoodsInfo(
                                                goods.brand?.name ?: Strings.empty(),
                                                goods.name ?: Strings.empty()
                                            )
                                        )
                                        .couponBadgeVisible(goods.lowestGoodsCouponInfo != null)
                                        .originalPrice(GoodsPriceFormatter.originalPrice(goods))
                                        .discountedPrice(GoodsPriceFormatter.discountedPrice(goods) + "\uc6d0")
                                        .cardClickListener(
                                            GoodsCardClickListener(
                                                goods,
                                                component,
                                                this@TrendingHashtagFeedController,
                                                cardActionListener,
                                                context
                                            )
                                        )
                                        .onVisibilityStateChanged(
                                            GoodsCardBoundListener(
                                                goods,
                                                component,
                                                this@TrendingHashtagFeedController,
                                                cardActionListener,
                                                context
                                            )
                                        )
                                }
                                else -> {
                                    // Non-goods entries become an empty placeholder whose id
                                    // includes its position, so several placeholders in one
                                    // carousel keep distinct ids.
                                    EmptyModel_().id("trending hashtag carousel empty item", itemPosition.toString())
                                }
                            }
                        })
                        // The whole carousel reports a component impression, separate from the
                        // per-card impressions set above.
                        onVisibilityStateChanged(
                            GoodsCarouselBoundListener(
                                component,
                                this@TrendingHashtagFeedController,
                                cardActionListener,
                                context
                            )
                        )
                    }
                }
                is HashtagChipCarousel -> {
                    // Chip carousels have no title row and set no views-per-screen count. The
                    // model id uses the raw identifier, while the tracking listeners go through
                    // getIdentifier with its fallback.
                    feedCarousel {
                        id(
                            component.identifier,
                            "Carousel/Hashtag/Type2"
                        )
                        isRepeatingItems(true)
                        // Padding in dp: the usual side margins, 12 on top, 20 at the bottom and 8
                        // between chips.
                        padding(
                            Carousel.Padding.dp(
                                LAYOUT_LEFT_MARGIN,
                                12,
                                LAYOUT_LEFT_MARGIN,
                                20,
                                8
                            )
                        )
                        // Non-HashtagItem entries are dropped rather than replaced by
                        // placeholders, so chip positions need not match component.items.
                        models(
                            component.items.filterIsInstance<HashtagItem>().map { item ->
                                ChipsH32RoundedRectTextModel()
                                    .id(item.keyword, "Chips/H34/Round4/Text2")
                                    .text(item.keyword)
                                    .onClickListener(HashtagChipItemClickListener(item, component, this@TrendingHashtagFeedController, cardActionListener, context))
                                    .onVisibilityStateChanged(HashtagChipBoundListener(item, component, this@TrendingHashtagFeedController, cardActionListener, context))
                            }
                        )
                        onVisibilityStateChanged(
                            HashtagChipCarouselBoundListener(
                                component,
                                this@TrendingHashtagFeedController,
                                cardActionListener,
                                context
                            )
                        )
                    }
                }
                is HashtagCarousel -> {
                    // Unlike the goods title row, which uses the title alone, this row's id adds a
                    // suffix to the title.
                    sectionTitle {
                        id(getTitle(component), "title")
                        title(getTitle(component))
                    }
                    // The view type given at construction picks the layout for every hashtag
                    // carousel in this feed.
                    if (keywordComponentViewType == "text_type") {
                        containerHashtag {
                            // The id includes the component index, so two containers with the same
                            // title still get different ids.
                            id("${getTitle(component)}-$index-items")
                            // The same filtered list goes to the view and to the bound listener,
                            // so impressions sent on visibility cover exactly the keywords shown.
                            val list = component.items.filterIsInstance<HashtagItem>()
                            hashtags(list)
                            clickListener(HashtagContainerClickListener(component, index, this@TrendingHashtagFeedController, cardActionListener, context))
                            onVisibilityStateChanged(HashtagContainerBoundListener(list, component, index, this@TrendingHashtagFeedController, cardActionListener, context))
                        }
                    } else {
                        // Same shape as the goods carousel, but with hashtag item sizes, hashtag
                        // spacing and a 32 dp bottom padding.
                        feedCarousel {
                            id(getTitle(component), "items")
                            numViewsToShowOnScreen(getNumViewsToShowOnScreen(component, context))
                            isRepeatingItems(true)
                            padding(
                                Carousel.Padding.dp(
                                    LAYOUT_LEFT_MARGIN,
                                    0,
                                    LAYOUT_LEFT_MARGIN,
                                    32,
                                    HASHTAG_ITEM_SPACING
                                )
                            )
                            models(component.items.mapIndexed { itemPosition, keywordItem ->
                                when (keywordItem) {
                                    is HashtagItem -> {
                                        // Each keyword model's id pairs the keyword with its
                                        // position, and the keyword also serves as the thumbnail
                                        // description.
                                        KeywordListItemModelViewModel_()
                                            .id(keywordItem.keyword, itemPosition.toString())
                                            .title(keywordItem.keyword)
                                            .url(keywordItem.mediumThumbnailUrl)
                                            .thumbnailDescription(keywordItem.keyword)
                                            .onVisibilityStateChanged(
                                                HashtagItemBoundListener(
                                                    keywordItem,
                                                    component,
                                                    this@TrendingHashtagFeedController,
                                                    cardActionListener,
                                                    context
                                                )
                                            )
                                            .clickListener(
                                                HashtagItemClickListener(
                                                    keywordItem,
                                                    component,
                                                    this@TrendingHashtagFeedController,
                                                    cardActionListener,
                                                    context
                                                )
                                            )
                                    }
                                    else -> {
                                        // Placeholder keeps positions aligned with
                                        // component.items; its id includes the position so several
                                        // placeholders stay distinct.
                                        EmptyModel_()
                                            .id("trending hashtag feed controller empty item", itemPosition.toString())
                                    }
                                }
                            })
                            onVisibilityStateChanged(
                                HashtagCarouselBoundListener(
                                    component,
                                    this@TrendingHashtagFeedController,
                                    cardActionListener,
                                    context
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the screen by content type: questions go to the Q&A full view with only the screen
     * name, every other type goes to style detail with both screen code and name. A blank id
     * returns before anything opens.
     */
    fun onClickStyleCard(view: View, style: BaseStyle) {
        if (style.id.isBlank()) return

        if (style.styleType == BaseContent.ContentType.QUESTION) {
            QnaFullViewActivity.start(
                context = view.context,
                contentId = style.id,
                previousScreenName = AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName
            )
        } else {
            StyleDetailActivity.start(
                view.context,
                style.id,
                AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenCode,
                AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName
            )
        }
    }

    /**
     * Opens the comment screen only when both the style id and author id are non-blank; the count
     * and style type are passed through unchanged.
     */
    fun onClickCommentCount(context: Context, styleId: String?, authorId: String?, commentCount: Int, styleType: String?) {
        if (styleId.isNullOrBlank() || authorId.isNullOrBlank()) return
        CommentDetailActivity.start(context, styleId, authorId, commentCount, AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName, styleType)
    }

    /**
     * A missing description becomes empty; a present one goes through StringUtils.normalize before
     * display.
     */
    private fun getDescription(item: BaseStyle): String {
        return item.description?.let { StringUtils.normalize(it) } ?: Strings.empty()
    }

    /**
     * Builds a square avatar URL at the S_40 size from the author's picture id; returns null when
     * there is no picture or the picture has no id.
     */
    private fun getProfileImageUrl(item: BaseStyle): String? {
        val image = item.author.profilePicture
        val size: Int = ImageSize.S_40.size
        return image?.id?.let { ImageUrls.resize(it, size, size) }
    }

    /**
     * Uses only the first picture, resized to IMAGE_WIDTH by IMAGE_HEIGHT; returns null when the
     * style has no pictures.
     */
    private fun getStyleCoverImageUrl(item: BaseStyle): String? {
        return item.pictures?.firstOrNull()?.getResizedRatioUrl(IMAGE_WIDTH, IMAGE_HEIGHT)
    }

    private fun getNickname(item: BaseStyle): String {
        return item.author.nickname ?: Strings.empty()
    }

    /**
     * Null and whitespace-only titles both become empty; the cast only runs after isNullOrBlank
     * has ruled out null.
     */
    private fun getTitle(item: HashtagCarousel): String {
        return if (item.title.isNullOrBlank()) {
            Strings.empty()
        } else item.title as String
    }

    /**
     * Same rule as the HashtagCarousel overload, applied to goods carousels.
     */
    private fun getTitle(item: GoodsCarousel): String {
        return if (item.title.isNullOrBlank()) {
            Strings.empty()
        } else item.title as String
    }

    /**
     * Checks run in order and the first match wins: a style with a video and three goods shows the
     * play icon, one with goods and two pictures shows the shopping icon, and one with only two
     * pictures shows the photo icon. A style with one picture and nothing else gets null.
     */
    private fun getIndicatorDrawableRes(item: BaseStyle): Int? {
        return when {
            hasVideo(item) -> R.drawable.img_play_solid_44
            hasGoods(item) -> R.drawable.img_shopping_line_40
            hasMultipleImage(item) -> R.drawable.img_photo_line_40
            else -> null
        }
    }

    /**
     * Square thumbnail at the S_128 size, or null when the goods item has no picture.
     */
    private fun getGoodsImageUrl(goodsItem: GoodsOverviewContent): String? {
        return goodsItem.picture?.let {
            it.getResizeUrl(ImageSize.S_128.size, ImageSize.S_128.size)
        }
    }

    /**
     * Falls back to a fixed name when the carousel has no identifier, so impression and click
     * events get a non-null component name.
     */
    private fun getIdentifier(item: HashtagCarousel): String {
        return item.identifier ?: "hashtag_keywords_component"
    }

    private fun getIdentifier(item: HashtagChipCarousel): String {
        return item.identifier ?: "hashtag_keywords_component"
    }

    /**
     * Goods carousels use their own fallback name, different from the hashtag one.
     */
    private fun getIdentifier(item: GoodsCarousel): String {
        return item.identifier ?: "goods_list_component"
    }

    /**
     * A null video list and an empty one both count as no video.
     */
    private fun hasVideo(item: BaseStyle): Boolean {
        return item.videos?.isNotEmpty() ?: false
    }

    /**
     * Needs at least two pictures; a null list counts as zero.
     */
    private fun hasMultipleImage(item: BaseStyle): Boolean {
        return (item.pictures?.size ?: 0) > 1
    }

    private fun hasGoods(item: BaseStyle): Boolean {
        return item.goodsCount > 0
    }

    /**
     * Usable width is screen width minus one left margin, divided by one item plus one gap, all
     * converted from dp to px. At 1080 px wide and 3 px per dp, a hashtag carousel gives (1080 -
     * 36) / (264 + 33) ≈ 3.52 and a goods carousel (1080 - 36) / (420 + 30) ≈ 2.32. A null context
     * returns 1; any other component type throws, and buildModels only calls this for the two
     * carousel types.
     */
    private fun getNumViewsToShowOnScreen(component: Component, context: Context?): Float {
        return context?.let {
            when (component) {
                is HashtagCarousel ->
                    (DimensionUtils.getScreenWidth(it) - DimensionUtils.dpToPx(it, LAYOUT_LEFT_MARGIN)).toFloat() /
                        (DimensionUtils.dpToPx(it, HASHTAG_ITEM_SIZE) + DimensionUtils.dpToPx(it, HASHTAG_ITEM_SPACING))
                is GoodsCarousel ->
                    (DimensionUtils.getScreenWidth(it) - DimensionUtils.dpToPx(it, LAYOUT_LEFT_MARGIN)).toFloat() /
                        (DimensionUtils.dpToPx(it, GOODS_ITEM_SIZE) + DimensionUtils.dpToPx(it, GOODS_ITEM_SPACING))
                else -> throw IllegalArgumentException()
            }
        } ?: 1f
    }

    /**
     * Ignores its inputs and always returns one span; a single shared instance is enough because
     * it keeps no state.
     */
    internal class SingleSpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return 1
        }

        companion object {
            val INSTANCE = SingleSpanSizeLookup()
        }
    }

    /**
     * This and the listener classes below capture the component and controller at bind time and
     * cast the Component back to its concrete type when fired, which matches because buildModels
     * attaches each listener only inside the branch for that type.
     */
    private class StyleCardClickListener(
        private val item: Component,
        private val position: Int,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            controller.onClickStyleCard(view, item as BaseStyle)
        }
    }

    /**
     * Hands the captured style's author id, comment count and type string to onClickCommentCount,
     * which does the id checks.
     */
    private class StyleCommentClickListener(
        private val styleId: String,
        private val item: Component,
        private val position: Int,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            controller.onClickCommentCount(view.context, styleId, (item as BaseStyle).author.id, item.commentCount, item.styleType.toString())
        }
    }

    /**
     * Passes the style id, its type value and the liked flag captured with the style to the
     * screen's action listener; with no listener set, the tap does nothing.
     */
    private class StyleLikeClickListener(
        private val styleId: String,
        private val item: Component,
        private val position: Int,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            cardActionListener?.onAction(styleId, (item as BaseStyle).styleType.value, item.isLiked)
        }
    }

    /**
     * On state 1 the entry is removed before reporting, so a repeated state 1 without a new state
     * 0 reports nothing, and a state 1 with no stored entry is ignored. States other than 0 and 1
     * change nothing.
     */
    private class StyleCardConsumeListener(
        private val styleId: String,
        private val item: Component,
        private val position: Int,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : OnModelVisibilityStateChangedListener<TrendingStyleCardModelViewModel_, TrendingStyleCardModelView> {
        override fun onVisibilityStateChanged(model: TrendingStyleCardModelViewModel_, view: TrendingStyleCardModelView, event: Int) {
            // State 0 starts timing the card, state 1 ends it and reports how long it was seen
            if (event == 0) {
                // The index stored with the start time is the one captured at bind time and is
                // later reported as the card position.
                controller.consumeTimestampMap[styleId] = position to System.currentTimeMillis()
            } else if (event == 1) {
                controller.consumeTimestampMap[styleId]?.let { (position, timestamp) ->
                    controller.consumeTimestampMap.remove(styleId)
                    controller.trackingConsumeStyleCard(timestamp, styleId, position)
                }
            }
        }
    }

    /**
     * Fires on state 0 only, sending a goods component impression with the carousel identifier and
     * a hashtag goods impression with the feed keyword.
     */
    private class GoodsCarouselBoundListener(
        private val item: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : OnModelVisibilityStateChangedListener<FeedCarouselModel, FeedCarousel> {
        override fun onVisibilityStateChanged(model: FeedCarouselModel, view: FeedCarousel, event: Int) {
            if (event == 0) {
                controller.eventTracker.track(GoodsComponentImpressionEvent(controller.getIdentifier(item as GoodsCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName))
                controller.eventTracker.track(HashtagGoodsComponentImpressionEvent(controller.hashtagKeyword))
            }
        }
    }

    /**
     * Navigation needs a non-blank goods id, but both click events are tracked either way,
     * carrying the id even when it is null or blank.
     */
    private class GoodsCardClickListener(
        private val goods: Component,
        private val item: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val goodsId = (goods as GoodsOverviewContent).id

            if (!goodsId.isNullOrBlank()) {
                GoodsDetailActivity.start(view.context, goodsId, AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName)
            }

            controller.eventTracker.track(GoodsItemClickEvent(controller.getIdentifier(item as GoodsCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName, goodsId))
            controller.eventTracker.track(HashtagGoodsClickEvent(goodsId, controller.hashtagKeyword))
        }
    }

    /**
     * Per-card impression on state 0, naming the carousel identifier and the goods id.
     */
    private class GoodsCardBoundListener(
        private val goods: Component,
        private val item: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : OnModelVisibilityStateChangedListener<CardCarouselGoodsModel, CardCarouselGoods> {

        override fun onVisibilityStateChanged(
            model: CardCarouselGoodsModel,
            goodsView: CardCarouselGoods,
            event: Int
        ) {
            if (event == 0) {
                controller.eventTracker.track(
                    GoodsItemImpressionEvent(
                        controller.getIdentifier(item as GoodsCarousel),
                        AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName,
                        (goods as GoodsOverviewContent).id
                    )
                )
            }
        }
    }

    /**
     * Carousel-level impression on state 0, plus a generic component impression tagged "hashtag".
     */
    private class HashtagCarouselBoundListener(
        private val item: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : OnModelVisibilityStateChangedListener<FeedCarouselModel, FeedCarousel> {
        override fun onVisibilityStateChanged(model: FeedCarouselModel, view: FeedCarousel, event: Int) {
            if (event == 0) {
                controller.eventTracker.track(HashtagComponentImpressionEvent(controller.getIdentifier(item as HashtagCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName))
                controller.eventTracker.track(ComponentImpressionEvent("hashtag"))
            }
        }
    }

    /**
     * Per-item impression on state 0, sent twice: once against the carousel identifier and once as
     * a related hashtag paired with the feed keyword.
     */
    private class HashtagItemBoundListener(
        private val hashtagItem: Component,
        private val item: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : OnModelVisibilityStateChangedListener<KeywordListItemModelViewModel_, KeywordListItemModelView> {
        override fun onVisibilityStateChanged(model: KeywordListItemModelViewModel_, view: KeywordListItemModelView, event: Int) {
            if (event == 0) {
                controller.eventTracker.track(HashtagItemImpressionEvent(controller.getIdentifier(item as HashtagCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName, (hashtagItem as HashtagItem).keyword))
                controller.eventTracker.track(RelatedHashtagImpressionEvent(hashtagItem.keyword, controller.hashtagKeyword))
            }
        }
    }

    /**
     * Opens the chip's landing URL as an ACTION_VIEW intent with a previous_screen query parameter
     * added, then tracks the click. Inside onClick the parameter named item is the tapped View, so
     * this.item is needed to reach the HashtagItem.
     */
    private class HashtagChipItemClickListener(
        private val item: HashtagItem,
        private val carousel: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : View.OnClickListener {
        override fun onClick(item: View) {
            val context = item.context
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(this.item.landingUrl).buildUpon()
                .appendQueryParameter("previous_screen", AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName)
                .build()
            context.startActivity(intent)

            controller.eventTracker.track(HashtagItemClickEvent(controller.getIdentifier(this.carousel as HashtagChipCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName, this.item.keyword))
        }
    }

    /**
     * Chip impression on state 0, using the chip carousel identifier with its fallback.
     */
    private class HashtagChipBoundListener(
        private val item: HashtagItem,
        private val carousel: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : OnModelVisibilityStateChangedListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> {
        override fun onVisibilityStateChanged(model: ChipsH32RoundedRectTextModel, view: ChipsH32RoundedRectText, event: Int) {
            if (event == 0) {
                controller.eventTracker.track(HashtagItemImpressionEvent(controller.getIdentifier(carousel as HashtagChipCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName, item.keyword))
            }
        }
    }

    /**
     * Chip carousel impression on state 0; unlike the hashtag carousel listener, it sends no
     * generic component impression.
     */
    private class HashtagChipCarouselBoundListener(
        private val item: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : OnModelVisibilityStateChangedListener<FeedCarouselModel, FeedCarousel> {
        override fun onVisibilityStateChanged(model: FeedCarouselModel, view: FeedCarousel, event: Int) {
            if (event == 0) {
                controller.eventTracker.track(HashtagComponentImpressionEvent(controller.getIdentifier(item as HashtagChipCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName))
            }
        }
    }

    /**
     * The container reports which hashtag was tapped, so one listener serves every hashtag in it;
     * the landing URL gets the same previous_screen parameter as the other hashtag clicks.
     */
    private class HashtagContainerClickListener(
        private val component: Component,
        private val position: Int,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : ContainerHashtag.OnHashtagClickListener {
        override fun onHashtagClick(view: View, item: HashtagItem) {
            val context = view.context
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(item.landingUrl).buildUpon()
                .appendQueryParameter("previous_screen", AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName)
                .build()
            context.startActivity(intent)

            controller.eventTracker.track(HashtagItemClickEvent(controller.getIdentifier(component as HashtagCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName, item.keyword))
        }
    }

    /**
     * On state 0, sends one component impression and then one item impression per keyword in the
     * list captured at build time, so a container of five hashtags sends six events.
     */
    private class HashtagContainerBoundListener(
        private val list: List<HashtagItem>,
        private val component: Component,
        private val position: Int,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : OnModelVisibilityStateChangedListener<ContainerHashtagModel, ContainerHashtag> {
        override fun onVisibilityStateChanged(model: ContainerHashtagModel, hashtag: ContainerHashtag, event: Int) {
            if (event == 0) {
                controller.eventTracker.track(HashtagComponentImpressionEvent(controller.getIdentifier(component as HashtagCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName))
                list.forEach { item ->
                    controller.eventTracker.track(HashtagItemImpressionEvent(controller.getIdentifier(component as HashtagCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName, item.keyword))
                }
            }
        }
    }

    /**
     * Opens the keyword's landing URL with the previous_screen parameter, then tracks a hashtag
     * item click and a related hashtag click paired with the feed keyword.
     */
    private class HashtagItemClickListener(
        private val hashtagItem: Component,
        private val item: Component,
        private val controller: TrendingHashtagFeedController,
        private val cardActionListener: TrendingStyleCardModelView.CardActionListener?,
        private val context: Context?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val context = view.context
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse((this.hashtagItem as HashtagItem).landingUrl).buildUpon()
                .appendQueryParameter("previous_screen", AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName)
                .build()
            context.startActivity(intent)

            controller.eventTracker.track(HashtagItemClickEvent(controller.getIdentifier(this.item as HashtagCarousel), AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName, this.hashtagItem.keyword))
            controller.eventTracker.track(RelatedHashtagClickEvent(this.hashtagItem.keyword, controller.hashtagKeyword))
        }
    }

    /**
     * Rebuilds with an empty component list and a null context and listener, which removes every
     * model; consumeTimestampMap is left as it is.
     */
    fun clearData() {
        setData(null, null, listOf())
    }

    /**
     * Elapsed time runs from startTime to now, and views shorter than CONSUME_THRESHOLD_TIME are
     * dropped: a start 420 ms ago sends nothing, while one 800 ms ago sends a two-column consume
     * event with 800. The label joins the trending tab screen name and the feed keyword with an
     * underscore.
     */
    fun trackingConsumeStyleCard(startTime: Long, styleId: String, position: Int) {
        val consumeTime = System.currentTimeMillis() - startTime
        if (consumeTime >= CONSUME_THRESHOLD_TIME) {
            eventTracker.track(
                StyleConsumeEvent(
                    FeedColumnType.TWO_COLUMN,
                    styleId,
                    "${AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName}_$hashtagKeyword",
                    consumeTime.toInt(),
                    position
                )
            )
        }
    }

    /**
     * Reports every timing still open, as if each visible card had just left view, then empties
     * the map so the same timings cannot be reported twice. Entries under the threshold are
     * dropped by trackingConsumeStyleCard as usual.
     */
    fun flushConsumeTimestampEvents() {
        consumeTimestampMap.keys.forEach { key ->
            consumeTimestampMap[key]?.let { (position, startTime) ->
                trackingConsumeStyleCard(startTime, key, position)
            }
        }
        consumeTimestampMap.clear()
    }

    companion object {
        /**
         * Minimum view time, in milliseconds, before a style consume event is sent.
         */
        private const val CONSUME_THRESHOLD_TIME = 500

        /**
         * Sizes in dp: the margin is applied on both sides of carousels, and the item sizes and
         * spacings feed the views-per-screen calculation.
         */
        private const val LAYOUT_LEFT_MARGIN = 12
        private const val HASHTAG_ITEM_SIZE = 88
        private const val HASHTAG_ITEM_SPACING = 11
        private const val GOODS_ITEM_SIZE = 140
        private const val GOODS_ITEM_SPACING = 10

        /**
         * Height-to-width ratio of style cover images.
         */
        private const val IMAGE_RATIO: Double = 4.0 / 3

        private val IMAGE_WIDTH: Int = ImageSize.S_200.size
        /**
         * Height is width times 4/3, truncated, so a width of 200 would give 266.
         */
        private val IMAGE_HEIGHT: Int = (IMAGE_WIDTH * IMAGE_RATIO).toInt()
    }
}
