/*
 * Turns a list of feed components into Epoxy models for a hashtag feed's trending tab, laid out on
 * a two-span grid. buildModels runs through the list in order: style objects become two-per-row
 * cards, goods and hashtag carousels become a header plus a horizontal carousel, and chip
 * carousels become a carousel with no header. Cards, chips and carousels report their views and
 * clicks to eventTracker. Like state comes from styleReactionsViewModel. consumeTimestampMap is
 * shared between the style cards' visibility listeners and flushConsumeTimestampEvents, so
 * time-on-screen still gets reported for cards that are on screen when the host calls the flush.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.event.EventTracker
import app.core.shop.summary.getIdealDiscountRate
import app.core.shop.summary.getIdealPrice
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.Typed3EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickGoodsInComponent
import com.tortefen.android.analytics2.ClickHashtagFeedKeyword
import com.tortefen.android.analytics2.ClickHashtagFeedStoreGoodsEvent
import com.tortefen.android.analytics2.ClickHashtagKeywordInComponent
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.ViewGoodsCarouselComponentEvent
import com.tortefen.android.analytics2.ViewGoodsInComponent
import com.tortefen.android.analytics2.ViewHashtagFeedKeyword
import com.tortefen.android.analytics2.ViewHashtagFeedKeywordsEvent
import com.tortefen.android.analytics2.ViewHashtagFeedStoreGoodsList
import com.tortefen.android.analytics2.ViewHashtagKeywordInComponent
import com.tortefen.android.analytics2.ViewHashtagKeywordsComponent
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.common.ImageUrls
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.getScreenWidth
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.GoodsCarousel
import com.tortefen.network.model.component.HashtagCarousel
import com.tortefen.network.model.component.HashtagChipCarousel
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.ChipsH32RoundedRectText
import com.tortefen.ui.designsystem.ChipsH32RoundedRectTextModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.designsystem.container.ContainerHashtag
import com.tortefen.ui.designsystem.container.ContainerHashtagModel
import com.tortefen.ui.epoxy.feed.FeedCarouselModel
import com.tortefen.ui.epoxy.feed.NonNestedCarousel

/**
 * Built through setData(context, listener, components). The context may be null, and clearData
 * passes null. With a null context, comment clicks do nothing and carousels fall back to one view
 * per screen. onClickCollect and onClickMore are optional, so those card buttons do nothing when
 * they are not given. keywordComponentViewType only picks how HashtagCarousel components are
 * drawn. hashtagKeyword is sent with the hashtag-feed events.
 */
class TrendingHashtagFeedController(
    val eventTracker: EventTracker,
    private val keywordComponentViewType: String,
    private val user: User?,
    val onClickCollect: ((BaseStyle) -> Unit)? = null,
    val onClickMore: ((BaseStyle) -> Unit)? = null,
    val hashtagKeyword: String,
    val styleReactionsViewModel: StyleReactionsViewModel
) : Typed3EpoxyController<Context, TrendingStyleCardModelView.CardActionListener, List<Component>>() {
    /**
     * Maps a style id to a pair of (component index, System.currentTimeMillis() when the card
     * became visible). A card visible at index 3 from 1000 ms is stored as (3, 1000). An entry
     * leaves the map when the card turns invisible or on a flush. Two cards with the same id share
     * one entry, and the later VISIBLE overwrites the earlier start time.
     */
    val consumeTimestampMap = mutableMapOf<String, Pair<Int, Long>>()

    /**
     * The span count must be set before the first build so that the one-span override on style
     * cards yields two cards per row.
     */
    init {
        setSpanCount(SPAN_COUNT)
    }

    /**
     * Each call rebuilds every model from the given components. BaseStyle adds one card.
     * GoodsCarousel adds a header and a carousel. HashtagCarousel adds a header and either a
     * container or a carousel. HashtagChipCarousel adds one carousel. Any other Component type is
     * skipped and adds nothing. An empty list builds no models.
     */
    override fun buildModels(
        context: Context?,
        listener: TrendingStyleCardModelView.CardActionListener?,
        components: List<Component>
    ) {
        // position is the index in the components list, not the adapter position. In
        // [GoodsCarousel, style A], A gets position 1, although the goods header and carousel come
        // before it in the adapter.
        components.forEachIndexed { position, component ->
            when (component) {
                is BaseStyle -> {
                    // Card values are copied from the component at build time. Like count, comment
                    // count and other numbers only change on screen when the controller is given
                    // new data.
                    val modelView = Card2Grid30to37StyleModel()
                    modelView.apply {
                        // The "StyleCard" prefix keeps a style id from clashing with ids built for
                        // other model types.
                        setIdFromStrings(component.id, "StyleCard")
                        // This is null when the style has no pictures. Otherwise it is the first
                        // picture resized to IMAGE_WIDTH by IMAGE_HEIGHT.
                        setStyleImageUrl(getStyleCoverImageUrl(component))

                        // Only one indicator is shown. getIndicatorDrawableRes picks it by
                        // priority and returns null when no icon applies.
                        setStyleTypeIconResId(getIndicatorDrawableRes(component))
                        setSponsored(component.sponsored)

                        setLikeCount(component.likeCount)
                        setCollectCount(component.collectCount)
                        setCommentCount(component.commentCount)

                        // getAuthorId, getNickname and getDescription all read the component
                        // itself. A missing nickname or description becomes the IdUtils.empty()
                        // value.
                        setAuthorId(getAuthorId(component))
                        setNickname(getNickname(component))
                        setDescription(getDescription(component))

                        // The same user object from the constructor is given to every card.
                        setCurrentUser(user)

                        // The like flag and preview comments are read once from the view model's
                        // current state while the models are built. A style with no entry in
                        // reactions shows as not liked and with no preview comments.
                        withState(styleReactionsViewModel) {
                            val reactionsState = it.reactions[component.id]
                            val isLiked = reactionsState?.isLiked ?: false
                            setLikeState(isLiked)

                            val comments = reactionsState?.previewComments ?: emptyList()
                            setPreviewComments(comments)
                        }

                        // The click listener reads the state again at click time instead of using
                        // the value captured at build, so it toggles from the latest known like
                        // state.
                        setClickLike(
                            object : android.view.View.OnClickListener {
                                override fun onClick(view: android.view.View?) {
                                    // If the style is currently liked, the like is cleared;
                                    // otherwise it is liked.
                                    withState(styleReactionsViewModel) {
                                        val isLiked = it.reactions[component.id]?.isLiked ?: false
                                        if (isLiked) {
                                            styleReactionsViewModel.clearLikeStyle(component)
                                        } else {
                                            styleReactionsViewModel.likeStyle(component)
                                        }

                                        // isLiked is the state read before the toggle. A click
                                        // that likes the style passes false here, and a click that
                                        // removes a like passes true. It sends styleType.value,
                                        // while the comment path sends styleType.toString().
                                        listener?.onAction(component.id, component.styleType.value, isLiked)
                                    }
                                }
                            }
                        )
                        // onClickCommentCount returns early for a blank style id. It only runs
                        // when the build had a non-null context, because the lambda captures the
                        // context from buildModels, not from the clicked view.
                        setClickComment(
                            object : android.view.View.OnClickListener {
                                override fun onClick(view: android.view.View?) {
                                    // With a null context, as after clearData, a comment click
                                    // does nothing.
                                    context?.let {
                                        onClickCommentCount(
                                            it,
                                            component.id,
                                            component.author.id,
                                            component.commentCount,
                                            component.styleType.toString()
                                        )
                                    }
                                }
                            }
                        )
                        // The style goes to the optional callback. If no callback was given,
                        // nothing happens.
                        setClickCollect(
                            object : android.view.View.OnClickListener {
                                override fun onClick(view: android.view.View?) {
                                    onClickCollect?.invoke(component)
                                }
                            }
                        )
                        // Here the view parameter is non-null because onClickStyleCard needs
                        // view.context to start the detail screen.
                        setClickCard(
                            object : android.view.View.OnClickListener {
                                override fun onClick(view: android.view.View) {
                                    onClickStyleCard(view, component)
                                }
                            }
                        )
                        setClickMoreButton(
                            object : android.view.View.OnClickListener {
                                override fun onClick(v: android.view.View?) {
                                    onClickMore?.invoke(component)
                                }
                            }
                        )
                        // This pairs with consumeTimestampMap to measure how long a card stays on
                        // screen. VISIBLE records a start time. INVISIBLE takes the entry out and
                        // reports it. Other visibility states are ignored.
                        setOnVisibilityStateChangedListener(
                            object : OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> {
                                override fun onVisibilityStateChanged(
                                    model: Card2Grid30to37StyleModel,
                                    view: Card2Grid30to37Style,
                                    state: Int
                                ) {
                                    when (state) {
                                        // A second VISIBLE without an INVISIBLE between them
                                        // restarts the timer from the new time.
                                        VisibilityState.VISIBLE -> consumeTimestampMap[component.id] = Pair(position, System.currentTimeMillis())
                                        // An INVISIBLE with no stored entry, for example after a
                                        // flush, sends nothing. The entry is removed before
                                        // reporting, so one appearance is reported at most once.
                                        VisibilityState.INVISIBLE -> {
                                            consumeTimestampMap[component.id]?.let {
                                                val index = it.first
                                                val timestamp = it.second
                                                consumeTimestampMap.remove(component.id)
                                                trackingConsumeStyleCard(timestamp, component.id, index)
                                            }
                                        }
                                    }
                                }
                            }
                        )
                        // Each style card takes a single span of the two-column grid
                        spanSizeOverride { _, _, _ -> 1 }
                    }
                    add(modelView)
                }
                is GoodsCarousel -> {
                    // Blank or null titles become the IdUtils.empty() value. The same title is
                    // used for the header and as the carousel's second id part.
                    val title = getTitle(component)

                    // The title is passed both as the information and as the title. listUrl feeds
                    // the header's view-all action.
                    val headerModel = HorizontalListModelViewModel()
                    headerModel.setInformation(title)
                    headerModel.setTitle(title)
                    headerModel.setViewAll(component.listUrl)
                    add(headerModel)

                    // The ids come from the component identifier, or "goods_list_component" if
                    // there is none, plus the title.
                    val carouselModel = FeedCarouselModel()
                    carouselModel.setIds(getIdentifier(component), title)
                    // Sets how many goods cards fit across the screen, worked out from the screen
                    // width and the goods card size plus spacing. Without a context this is 1.
                    carouselModel.setNumViewsToShowOnScreen(getNumViewsToShowOnScreen(component, context))
                    carouselModel.setHasFixedSize(true)
                    // Padding in dp: left and right LAYOUT_LEFT_MARGIN, top 0, bottom 20, and
                    // GOODS_ITEM_SPACING between items. The same margin and spacing are used in
                    // getNumViewsToShowOnScreen.
                    carouselModel.setPadding(
                        Carousel.Padding.dp(
                            LAYOUT_LEFT_MARGIN,
                            0,
                            LAYOUT_LEFT_MARGIN,
                            20,
                            GOODS_ITEM_SPACING
                        )
                    )
                    // Sends both the component view event and the hashtag-feed goods list event
                    // each time the carousel reports VISIBLE, so a carousel that scrolls out and
                    // back in is tracked again.
                    carouselModel.setOnVisibilityChangedListener(object : OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> {
                        override fun onVisibilityStateChanged(model: FeedCarouselModel, view: NonNestedCarousel, state: Int) {
                            if (state == VisibilityState.VISIBLE) {
                                eventTracker.track(
                                    ViewGoodsCarouselComponentEvent(
                                        componentId = getIdentifier(component),
                                        currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
                                    )
                                )

                                eventTracker.track(
                                    ViewHashtagFeedStoreGoodsList(hashtag = hashtagKeyword)
                                )
                            }
                        }
                    })

                    // Keeps one model per item by index. A non-goods item becomes an
                    // EmptySpaceModel whose id is built from its index. A brand or goods name that
                    // is missing uses the IdUtils.empty() value. The price text is getIdealPrice()
                    // followed by "원", and the coupon guide shows whenever lowestGoodsCouponInfo
                    // is present.
                    val carouselModels = component.items.mapIndexed { index, item ->
                        when (item) {
                            is GoodsOverviewContent -> CardCarouselGoodsModel()
                                .id(item.id, "Card/Carousel/Goods")
                                .goodsThumbnail(getGoodsImageUrl(item))
                                .goodsTitle(
                                    CardCarouselGoods.GoodsTitle(
                                        brandName = item.brand?.name ?: IdUtils.empty(),
                                        goodsName = item.name ?: IdUtils.empty()
                                    )
                                )
                                .couponPriceGuideVisible(item.lowestGoodsCouponInfo != null)
                                .discountRate(item.getIdealDiscountRate())
                                .finalPrice("${item.getIdealPrice()}원")
                                .onClick(
                                    View.OnClickListener { view ->
                                        item.id?.takeIf { id -> id.isNotBlank() }?.let { id ->
                                            view.context.let { context ->
                                                GoodsDetailActivity.launch(
                                                    context = context,
                                                    goodsId = id,
                                                    previousScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
                                                )
                                            }
                                        }

                                        // The detail screen opens only for a non-blank goods id.
                                        // The two click events below are sent in every case, even
                                        // with a null or blank goodsId.
                                        eventTracker.track(
                                            ClickGoodsInComponent(
                                                componentId = getIdentifier(component),
                                                currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                                                goodsId = item.id
                                            )
                                        )

                                        // The first event carries the component and screen. This
                                        // one carries the tab's hashtag keyword instead.
                                        eventTracker.track(
                                            ClickHashtagFeedStoreGoodsEvent(
                                                goodsId = item.id,
                                                hashtag = hashtagKeyword
                                            )
                                        )
                                    }
                                )
                                .onModelVisibilityChangedListener(
                                    object : OnModelVisibilityStateChangedListener<CardCarouselGoodsModel, CardCarouselGoods> {
                                        // Runs for each visibility change of a goods card. Only
                                        // VISIBLE sends an event.
                                        override fun onVisibilityStateChanged(
                                            model: CardCarouselGoodsModel,
                                            view: CardCarouselGoods,
                                            state: Int
                                        ) {
                                            when (state) {
                                                VisibilityState.VISIBLE -> {
                                                    eventTracker.track(
                                                        ViewGoodsInComponent(
                                                            componentId = getIdentifier(component),
                                                            currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                                                            goodsId = item.id
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                )

                            else ->
                                EmptySpaceModel().id(
                                    "trending hashtag carousel empty item",
                                    "$index"
                                )
                        }
                    }
                    // The item models live inside the carousel model and are not added to the
                    // controller directly.
                    carouselModel.setModels(carouselModels)

                    add(carouselModel)
                }
                is HashtagChipCarousel -> {
                    // A chip carousel has no header. It never sets numViewsToShowOnScreen, so the
                    // carousel's own default applies.
                    val carouselModel = FeedCarouselModel()
                    // "Carousel/Hashtag/Type2" is the second id part here. The first part is the
                    // raw identifier, which may be null. getIdentifier's fallback is only used for
                    // tracking.
                    carouselModel.setIds(component.identifier, "Carousel/Hashtag/Type2")
                    carouselModel.setHasFixedSize(true)
                    // Padding in dp differs from the goods carousel: top 12, bottom 20, and 8
                    // between chips.
                    carouselModel.setPadding(
                        Carousel.Padding.dp(
                            LAYOUT_LEFT_MARGIN,
                            12,
                            LAYOUT_LEFT_MARGIN,
                            20,
                            8
                        )
                    )
                    // Only the component-level keyword event is sent here. Each chip sends its own
                    // view event separately.
                    carouselModel.setOnVisibilityChangedListener(object : OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> {
                        override fun onVisibilityStateChanged(model: FeedCarouselModel, view: NonNestedCarousel, state: Int) {
                            if (state == VisibilityState.VISIBLE) {
                                eventTracker.track(
                                    ViewHashtagKeywordsComponent(
                                        componentId = getIdentifier(component),
                                        currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
                                    )
                                )
                            }
                        }
                    })

                    // filterIsInstance drops items that are not HashtagItem, unlike the other
                    // carousels, which keep an empty placeholder at that index. Each chip's id
                    // comes from its keyword.
                    val chipModels = component.items.filterIsInstance(HashtagItem::class.java).map { item ->
                        ChipsH32RoundedRectTextModel()
                            .id(item.keyword, "Chips/H34/Round4/Text2")
                            .setKeyword(item.keyword)
                            .setOnClick(
                                View.OnClickListener { view ->
                                    val context = view.context
                                    // The landing URL is opened with an ACTION_VIEW intent after
                                    // previous_screen is added to its query. For example, a
                                    // landing URL of a?x=1 becomes a?x=1&previous_screen=<the
                                    // tab's screenName>.
                                    val intent = Intent(Intent.ACTION_VIEW).apply {
                                        data = Uri.parse(item.landingUrl).buildUpon()
                                            .appendQueryParameter(
                                                "previous_screen",
                                                ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
                                            )
                                            .build()
                                    }
                                    // The activity starts before the click event is tracked, both
                                    // on the view's own context.
                                    context.startActivity(intent)

                                    // Uses getIdentifier's fallback, so a chip carousel with no
                                    // identifier reports "hashtag_keywords_component".
                                    eventTracker.track(
                                        ClickHashtagKeywordInComponent(
                                            componentId = getIdentifier(component),
                                            currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                                            keyword = item.keyword
                                        )
                                    )
                                }
                            )
                            .onVisibilityChanged(
                                object : OnModelVisibilityStateChangedListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> {
                                    override fun onVisibilityStateChanged(
                                        model: ChipsH32RoundedRectTextModel,
                                        view: ChipsH32RoundedRectText,
                                        state: Int
                                    ) {
                                        // Any state other than VISIBLE is ignored.
                                        if (state == VisibilityState.VISIBLE) {
                                            eventTracker.track(
                                                ViewHashtagKeywordInComponent(
                                                    componentId = getIdentifier(component),
                                                    currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                                                    keyword = item.keyword
                                                )
                                            )
                                        }
                                    }
                                }
                            )
                    }
                    carouselModel.setModels(chipModels)

                    add(carouselModel)
                }
                is HashtagCarousel -> {
                    // This is the HashtagCarousel overload of getTitle, and its blank handling
                    // matches the goods one.
                    val title = getTitle(component)

                    // This header gets explicit ids and a title, with no information text or
                    // view-all link.
                    val headerModel = HorizontalListModelViewModel()
                    headerModel.setIds(title, "title")
                    headerModel.setTitle(title)
                    add(headerModel)

                    // Only the exact string "text_type" picks the container layout. Every other
                    // value, including an empty one, falls through to the thumbnail carousel.
                    if (keywordComponentViewType == "text_type") {
                        ContainerHashtagModel()
                            .id("$title-$position-items")
                            .apply {
                                // Non-HashtagItem entries are dropped. The filtered list is also
                                // captured for the visibility listener below, so the tracked
                                // keywords match the ones shown.
                                val hashtags = component.items.filterIsInstance(HashtagItem::class.java)
                                setHashtags(hashtags)
                                // setStyle receives the click listener here. The click opens the
                                // landing URL with previous_screen added, the same way as the chip
                                // click.
                                setStyle(
                                    object : ContainerHashtag.OnHashtagClickListener {
                                        override fun onHashtagClick(view: View, item: HashtagItem) {
                                            val context = view.context
                                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                                data = Uri.parse(item.landingUrl).buildUpon()
                                                    .appendQueryParameter(
                                                        "previous_screen",
                                                        ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
                                                    )
                                                    .build()
                                            }
                                            context.startActivity(intent)

                                            eventTracker.track(
                                                ClickHashtagKeywordInComponent(
                                                    componentId = getIdentifier(component),
                                                    currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                                                    keyword = item.keyword
                                                )
                                            )
                                        }
                                    }
                                )
                                // The container shows all its hashtags at once, so one VISIBLE
                                // sends one component event and then one keyword event per
                                // hashtag. With 5 hashtags, that is 6 events each time it turns
                                // visible.
                                setOnVisibilityChangedListener(
                                    object : OnModelVisibilityStateChangedListener<ContainerHashtagModel, ContainerHashtag> {
                                        override fun onVisibilityStateChanged(
                                            model: ContainerHashtagModel,
                                            view: ContainerHashtag,
                                            state: Int
                                        ) {
                                            when (state) {
                                                VisibilityState.VISIBLE -> {
                                                    eventTracker.track(
                                                        ViewHashtagKeywordsComponent(
                                                            componentId = getIdentifier(component),
                                                            currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
                                                        )
                                                    )

                                                    hashtags.forEach { item ->
                                                        eventTracker.track(
                                                            ViewHashtagKeywordInComponent(
                                                                componentId = getIdentifier(component),
                                                                currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                                                                keyword = item.keyword
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                            .also { add(it) }
                    } else {
                        // The ids come from the title and "items". The header used the title and
                        // "title".
                        val carouselModel = FeedCarouselModel()
                        carouselModel.setIds(title, "items")
                        // Sets how many hashtag cards fit across the screen, worked out from
                        // HASHTAG_ITEM_SIZE plus HASHTAG_ITEM_SPACING.
                        carouselModel.setNumViewsToShowOnScreen(getNumViewsToShowOnScreen(component, context))
                        carouselModel.setHasFixedSize(true)
                        // Padding in dp: bottom 32, and HASHTAG_ITEM_SPACING between items.
                        carouselModel.setPadding(
                            Carousel.Padding.dp(
                                LAYOUT_LEFT_MARGIN,
                                0,
                                LAYOUT_LEFT_MARGIN,
                                32,
                                HASHTAG_ITEM_SPACING
                            )
                        )
                        carouselModel.setOnVisibilityChangedListener(object : OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> {
                            override fun onVisibilityStateChanged(model: FeedCarouselModel, view: NonNestedCarousel, state: Int) {
                                if (state == VisibilityState.VISIBLE) {
                                    eventTracker.track(
                                        ViewHashtagKeywordsComponent(
                                            componentId = getIdentifier(component),
                                            currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
                                        )
                                    )

                                    // On top of the component event, a hashtag-feed keywords event
                                    // is sent with the fixed value "hashtag".
                                    eventTracker.track(ViewHashtagFeedKeywordsEvent("hashtag"))
                                }
                            }
                        })

                        // Keeps a slot for every item. Non-HashtagItem entries become
                        // EmptySpaceModel placeholders keyed by index, with an id prefix different
                        // from the goods carousel's.
                        val carouselModels = component.items.mapIndexed { index, item ->
                            when (item) {
                                is HashtagItem -> KeywordListItemModelViewModel().apply {
                                    // The model id is the bare keyword, so items are matched
                                    // between builds by keyword alone.
                                    id(item.keyword)
                                    setLoadThumbnailUrl(item.mediumThumbnailUrl)
                                    setKeyword(item.keyword)

                                    // setOnModelClickListener is handed a visibility listener, not
                                    // a click handler. It reports each keyword as it comes into
                                    // view.
                                    setOnModelClickListener(
                                        object : OnModelVisibilityStateChangedListener<KeywordListItemModelViewModel, KeywordListItemModelView> {
                                            override fun onVisibilityStateChanged(
                                                model: KeywordListItemModelViewModel,
                                                view: KeywordListItemModelView,
                                                state: Int
                                            ) {
                                                // Returns early on any state other than VISIBLE.
                                                if (state != VisibilityState.VISIBLE) return

                                                eventTracker.track(
                                                    ViewHashtagKeywordInComponent(
                                                        componentId = getIdentifier(component),
                                                        currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                                                        keyword = item.keyword
                                                    )
                                                )

                                                eventTracker.track(
                                                    ViewHashtagFeedKeyword(item.keyword, hashtagKeyword)
                                                )
                                            }
                                        }
                                    )
                                    // The click opens the landing URL with previous_screen added.
                                    // Then it sends the component click event and the hashtag-feed
                                    // keyword click event, which pairs the tapped keyword with
                                    // hashtagKeyword.
                                    setClickCard { view ->
                                        val context = view.context
                                        val intent = Intent(Intent.ACTION_VIEW).apply {
                                            data = Uri.parse(item.landingUrl).buildUpon()
                                                .appendQueryParameter(
                                                    "previous_screen",
                                                    ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
                                                )
                                                .build()
                                        }
                                        context.startActivity(intent)

                                        eventTracker.track(
                                            ClickHashtagKeywordInComponent(
                                                componentId = getIdentifier(component),
                                                currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                                                keyword = item.keyword
                                            )
                                        )

                                        eventTracker.track(
                                            ClickHashtagFeedKeyword(item.keyword, hashtagKeyword)
                                        )
                                    }
                                }
                                else ->
                                    EmptySpaceModel().id(
                                        "trending hashtag feed controller empty item",
                                        "$index"
                                    )
                            }
                        }
                        // The list keeps one model per source item, placeholders included, so
                        // carousel slots line up with component.items indexes.
                        carouselModel.setModels(carouselModels)

                        add(carouselModel)
                    }
                }
            }
        }
    }

    private fun getProfileImageUrl(style: BaseStyle): String? {
        val profilePictureSize = ImageSize.S_40.pixelSize
        return style.author.profilePicture?.id?.let {
            ImageUrls.sizedUrl(it, profilePictureSize, profilePictureSize)
        }
    }

    /**
     * This is read directly, with no null handling, because author.id is used here as a non-null
     * Int.
     */
    private fun getAuthorId(style: BaseStyle): Int = style.author.id

    private fun getNickname(style: BaseStyle): String = style.author.nickname ?: IdUtils.empty()

    /**
     * condenseWhitespace is applied only when a description exists; a null description uses the
     * IdUtils.empty() fallback.
     */
    private fun getDescription(style: BaseStyle): String = style.description?.condenseWhitespace() ?: IdUtils.empty()

    /**
     * A null video list counts as no video.
     */
    private fun hasVideo(style: BaseStyle): Boolean = style.videos.orEmpty().isNotEmpty()

    /**
     * Only a goodsCount above zero counts, so zero or a negative count shows no shopping icon.
     */
    private fun hasGoods(style: BaseStyle): Boolean = style.goodsCount > 0

    /**
     * A style needs at least two pictures. A null list or a single picture gives false.
     */
    private fun hasMultipleImage(style: BaseStyle): Boolean = (style.pictures?.size ?: 0) > 1

    /**
     * A null picture list and an empty list both give null, because firstOrNull covers the empty
     * case.
     */
    private fun getStyleCoverImageUrl(style: BaseStyle): String? {
        return style.pictures
            ?.firstOrNull()
            ?.getResizedRatioUrl(IMAGE_WIDTH, IMAGE_HEIGHT)
    }

    /**
     * The branches are checked in order, so video wins over goods, and goods wins over multiple
     * images. A style with a video and three pictures gets the play icon. A style with one
     * picture, no video and no goods gets null.
     */
    private fun getIndicatorDrawableRes(style: BaseStyle): Int? = when {
        hasVideo(style) -> {
            R.drawable.img_play_solid_44
        }
        hasGoods(style) -> {
            R.drawable.img_shopping_line_40
        }
        hasMultipleImage(style) -> {
            R.drawable.img_photo_line_40
        }
        else -> null
    }

    /**
     * The goods thumbnail is a square of the S_128 pixel size on both sides. A missing picture
     * gives null.
     */
    private fun getGoodsImageUrl(content: GoodsOverviewContent): String? {
        val size = ImageSize.S_128
        return content.picture?.getResizeUrl(size.pixelSize, size.pixelSize)
    }

    /**
     * styleId and authorId are nullable here, though the card passes non-null values. The guard
     * covers a blank id.
     */
    private fun onClickCommentCount(
        context: Context,
        styleId: String?,
        authorId: Int?,
        commentCount: Int,
        styleType: String?
    ) {
        // If the id is blank or the author is missing, the comment screen is not opened.
        if (styleId.isNullOrBlank() || authorId == null) return
        CommentDetailActivity.start(
            context,
            styleId,
            authorId,
            commentCount,
            ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
            styleType
        )
    }

    /**
     * Opens the question screen or the style detail screen, both with this tab as the previous
     * screen.
     */
    private fun onClickStyleCard(view: View, style: BaseStyle) {
        // A card with a blank id does nothing when clicked.
        if (style.id.isBlank()) return

        // Only the QUESTION content type goes to the question screen; every other type goes to
        // style detail.
        if (style.styleType == BaseContent.ContentType.QUESTION) {
            // qna
            QnaFullViewActivity.start(view.context, style.id, previousScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName)
        } else {
            // Style detail also gets the tab's label, which the question screen does not get.
            StyleDetailActivity.start(
                view.context,
                style.id,
                ScreenType.HASHTAG_FEED_TRENDING_TAB.label,
                previousScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName
            )
        }
    }

    /**
     * Passing an empty list causes a build with no models. It also sets the context and listener
     * data to null, so a later build needs setData again with real values.
     */
    fun clearData() {
        setData(null, null, emptyList())
    }

    /**
     * Reports every card still being timed as if it had just gone invisible, then empties the map.
     * Cards that later send INVISIBLE find no entry and report nothing. Each entry goes through
     * the same 500 ms threshold.
     */
    fun flushConsumeTimestampEvents() {
        // trackingConsumeStyleCard does not touch the map, so reading entries while iterating the
        // keys leaves the key set unchanged until the clear below.
        consumeTimestampMap.keys.forEach { key ->
            val entry = consumeTimestampMap[key]
            entry?.let {
                val index = it.first
                trackingConsumeStyleCard(it.second, key, index)
            }
        }
        // Clearing after the loop rather than removing inside it keeps the key iteration free of
        // changes during the pass.
        consumeTimestampMap.clear()
    }

    /**
     * Sends a two-column consume event only when the card was on screen for at least
     * CONSUME_THRESHOLD_TIME ms. Visible at 1000 and gone at 1700 gives a duration of 700 and an
     * event. Gone at 1400 gives 400 and no event.
     */
    private fun trackingConsumeStyleCard(timestamp: Long, styleId: String, index: Int) {
        // This uses the wall clock, so a system clock change while a card is visible changes the
        // measured duration.
        val duration = System.currentTimeMillis() - timestamp

        if (duration >= CONSUME_THRESHOLD_TIME) {
            eventTracker.track(
                ConsumeStyleCardEvent(
                    viewType = FeedColumnType.TWO_COLUMN,
                    styleId = styleId,
                    currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                    duration = duration.toInt(),
                    position = index
                )
            )
        }
    }

    /**
     * This is called only for GoodsCarousel and HashtagCarousel. Any other component type throws
     * IllegalArgumentException when a context is present.
     */
    private fun getNumViewsToShowOnScreen(
        component: Component,
        context: Context?
    ): Float {
        // The usable width is the screen width minus the left margin, divided by one item's width
        // plus its spacing. If dipToPxInt gives 36 for the margin and 450 for goods item plus
        // spacing on a screen 1080 wide, the result is (1080 - 36) / 450 ≈ 2.32 views.
        return context?.let {
            when (component) {
                is GoodsCarousel -> {
                    (it.getScreenWidth() - it.dipToPxInt(LAYOUT_LEFT_MARGIN)).toFloat()
                        .div(it.dipToPxInt(GOODS_ITEM_SIZE) + it.dipToPxInt(GOODS_ITEM_SPACING))
                }
                is HashtagCarousel -> {
                    (it.getScreenWidth() - it.dipToPxInt(LAYOUT_LEFT_MARGIN)).toFloat()
                        .div(it.dipToPxInt(HASHTAG_ITEM_SIZE) + it.dipToPxInt(HASHTAG_ITEM_SPACING))
                }
                else -> throw IllegalArgumentException()
            }
        } ?: run {
            // Without a context, the fallback is one view per screen.
            1f
        }
    }

    /**
     * Null and blank titles map to the same IdUtils.empty() value, so callers never get null.
     */
    private fun getTitle(carousel: HashtagCarousel): String {
        val title = carousel.title
        return if (title.isNullOrBlank()) IdUtils.empty() else title
    }

    private fun getTitle(carousel: GoodsCarousel): String {
        val title = carousel.title
        return if (title.isNullOrBlank()) IdUtils.empty() else title
    }

    /**
     * This fallback id is used when the server component has no identifier.
     */
    private fun getIdentifier(carousel: GoodsCarousel): String {
        return carousel.identifier ?: "goods_list_component"
    }

    /**
     * Hashtag carousels and chip carousels share the same fallback id, so their tracking events
     * can't be told apart without an identifier.
     */
    private fun getIdentifier(carousel: HashtagCarousel): String {
        return carousel.identifier ?: "hashtag_keywords_component"
    }

    private fun getIdentifier(carousel: HashtagChipCarousel): String {
        return carousel.identifier ?: "hashtag_keywords_component"
    }

    /**
     * Sizes and spacings below are in dp. They feed Carousel.Padding.dp and the dp-to-pixel math
     * in getNumViewsToShowOnScreen.
     */
    companion object {
        /**
         * Two spans, with each style card taking one, gives two cards per row.
         */
        private const val SPAN_COUNT = 2
        private const val LAYOUT_LEFT_MARGIN = 12
        private const val GOODS_ITEM_SIZE = 140
        private const val HASHTAG_ITEM_SIZE = 88
        private const val HASHTAG_ITEM_SPACING = 11
        private const val GOODS_ITEM_SPACING = 10

        /**
         * Height is width times 4/3, truncated by toInt. A width of 200 gives 266.
         */
        private const val IMAGE_RATIO = 4.0 / 3.0
        private val IMAGE_WIDTH = ImageSize.S_200.pixelSize
        private val IMAGE_HEIGHT = (IMAGE_WIDTH * IMAGE_RATIO).toInt()

        /**
         * The threshold is in milliseconds, compared against the wall-clock duration in
         * trackingConsumeStyleCard.
         */
        private const val CONSUME_THRESHOLD_TIME = 500
    }
}
