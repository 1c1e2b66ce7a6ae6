/*
 * Builds the Epoxy models for the style detail screen from the current detail, reactions and user
 * states, in a fixed top-to-bottom order. ModelBuilder is itself the build function: each call
 * adds the full style card and a spacer, then three optional sections. These are a carousel of
 * recommended goods, a carousel of the author's latest styles that ends in a profile button, and a
 * grid of recommended style cards. Every click, impression and visibility callback is a separate
 * handler object built from that call's state snapshots. Most handlers receive this builder rather
 * than the fragment. Nothing is kept between calls, so each pass rebuilds every model from the
 * states it is given.
 */
package com.tortefen.android.feature.style.detail

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.oldhashtag.epoxy.GoodsListItemModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.GoodsListItemModelViewModel
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.common.emptyString
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.card.CardCarouselStyleModel
import com.tortefen.ui.designsystem.card.theme.ColorPalette as CardColorPalette
import com.tortefen.ui.designsystem.Icon140BgModel
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.epoxy.HorizontalCarouselModel
import com.tortefen.ui.epoxy.feed.StyleCardModel

/**
 * Implements the four-argument function type, so an instance can be passed wherever a build
 * callback taking a controller, the detail state, the reactions state and the user state is
 * expected. The fragment is a public val. Most handler objects below are given this builder rather
 * than the fragment, and the builder itself uses the fragment for the context, video cache and
 * playback status, dp conversion and overview icons.
 */
class ModelBuilder internal constructor(val fragment: StyleDetailFragment) : ((EpoxyController, StyleDetailState, StyleReactionsState, UserState) -> Unit) {
    /**
     * Runs once per build pass. Models appear in the list in the order their addTo calls run.
     * Their ids must be unique within the controller and stable between passes so Epoxy can diff
     * one pass against the next. Handlers capture the state objects given to this call, so a
     * handler holds the values from the pass that created it until a later pass replaces the
     * model.
     */
    override fun invoke(
        group: EpoxyController,
        state: StyleDetailState,
        reactionsState: StyleReactionsState,
        userState: UserState
    ) {
        // Read once, so the null check below and every handler see the same style and follow flag.
        val style = state.style
        val isFollowingAuthor = state.isFollowingAuthor

        // Without an attached context or a loaded style nothing is added, and the list stays
        // empty. The context check also guards the requireContext calls below, which throw when
        // the fragment is not attached.
        if (fragment.context != null && style != null) {
            // 스타일보여주기
            run {
                val context = fragment.requireContext()
                // The author comes from the style itself. It feeds the follow-button rule, the
                // fallback label of the latest-styles section and every handler below.
                val author = style.author

                // Picked once per call, so every Q&A card in the recommended grid built in this
                // pass gets the same color. ContextCompat turns the resource id returned by
                // randomColor into a color int.
                val questionColor = ContextCompat.getColor(context, CardColorPalette.randomColor())

                // style
                StyleCardModel.Builder().apply {
                    // Reactions are keyed by content id, so a style with no entry passes null to
                    // the card.
                    val reactions = reactionsState.reactions
                    style(style)
                    reviewInformation(state.reviewInformation)
                    currentUser(userState.user)
                    reactions(reactions[style.id])
                    secondhandSeller(state.secondhandSeller)
                    val currentUser = userState.user
                    // Shown unless the viewer is the author or the style has a partnership.
                    // Example: a logged-out viewer (user null) on a style whose partnership is
                    // null sees the button. The author viewing their own style does not, and any
                    // non-null partnership hides it for every viewer.
                    followButtonVisible(
                        (currentUser == null || currentUser.id != author.id) && style.partnership == null
                    )
                    following(isFollowingAuthor)
                    // The video cache and playback status are read from the fragment on each pass,
                    // not created here.
                    videoCache(fragment.videoCache)
                    videoPlayStatus(fragment.videoPlayStatus)
                    // The video outro button uses the share icon and label. It gets its own
                    // ShareStyleAction built from the same arguments as the one given to
                    // onShareClick below, so the two are separate instances.
                    outroAction(
                        VideoLinkDelegate(
                            R.drawable.ic_outro_share_android,
                            R.string.share,
                            ShareStyleAction(
                                this@ModelBuilder,
                                reactionsState,
                                style,
                                state,
                                userState,
                                author,
                                isFollowingAuthor,
                                context
                            )
                        )
                    )
                    // The card's description is switched off here, yet onDescriptionClick is still
                    // wired further down.
                    descriptionEnabled(false)
                    // From here on almost every handler takes the same eight arguments: this
                    // builder, the reactions state, the style, the detail state, the user state,
                    // the author, the follow flag and the context. The outlink and description
                    // handlers take the fragment in place of this builder.
                    videoActionListener(
                        StyleVideoPlaybackListener(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onMediaPageChanged(
                        MediaCarouselLogAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onUserClick(
                        UserProfileOpenAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onPartnershipClick(
                        PartnershipDrawerAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    // The share button's handler is a second ShareStyleAction, separate from the
                    // outro one above.
                    onShareClick(
                        ShareStyleAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    // A tap on the card gets a handler that does nothing: this screen already
                    // shows the style.
                    onContentClick(NoOpAction)
                    onMediaClick(
                        MediaClickHandler(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onItemTagClick(
                        ItemTagDrawerAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onGoodsClick(
                        GoodsClickHandler(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    // Unlike the other handlers, the outlink handler is built anew on each click
                    // with the fragment and then invoked right away with the landing URL. A null
                    // landingUrl reaches it as an empty string.
                    onOutlinkClick { outlink ->
                        OutlinkHandler(
                            fragment,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )(outlink.landingUrl.orEmpty())
                    }
                    // ContentClickAction is also given the fragment rather than this builder.
                    onDescriptionClick(
                        ContentClickAction(
                            fragment,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onHashtagClick(
                        SearchHashtagClickListener(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onLikeClick(
                        LikeClickAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onCommentClick(
                        OpenCommentsAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onCommentCountClick(
                        ShowCommentsAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onViewCountClick(
                        ViewCountTooltipHandler(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    commentListener(
                        CommentActionListener(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onMoreClick(
                        OpenStyleOptionsAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onCollectClick(
                        ShowCollectionSelectAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onLikeCountClick(
                        ShowLikesDialogAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    // Visibility changes of the main card go to NoOpIndexCallback. Goods
                    // impressions and body spec events go to the handlers that follow.
                    onVisibilityChanged(NoOpIndexCallback)
                    onGoodsImpression(
                        StyleEventLogger(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onBodySpecInfoImpression(
                        StyleClickLogAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onBodySpecInfoClick(
                        StyleViewLogAction(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                    onFollowClick(
                        AuthorProfileClickListener(
                            this@ModelBuilder,
                            reactionsState,
                            style,
                            state,
                            userState,
                            author,
                            isFollowingAuthor,
                            context
                        )
                    )
                }.build(fragment.requireContext()).addTo(group)

                // space 20 dp
                SpaceModel().apply {
                    // A fixed id keeps this spacer's identity across passes. The height is 20 dp
                    // converted to an int pixel size through the fragment.
                    id("card 1grid style bottom margin")
                    height(fragment.fragmentDipToPxInt(20))
                }.addTo(group)

                // A null recommendGoods skips the whole section. data is copied into a list, and a
                // null data becomes an empty list, which then fails the size check below.
                state.recommendGoods?.also { relatedStyleGoodsList ->
                    val goodsTitle = relatedStyleGoodsList.title
                    val goodsList = relatedStyleGoodsList.data?.toList().orEmpty()

                    // The label, carousel and bottom spacer are added only together, and only with
                    // at least three goods. Two goods draw nothing, not even the label.
                    if (goodsList.size >= 3) {
                        //"이런 상품 어때요?" 라벨
                        ListH48LeftTextTextModel().apply {
                            id("recommend goods title")
                            // The title from the state is used when present. The built-in Korean
                            // label appears only when title is null.
                            label(goodsTitle ?: "이런 상품 어때요?")
                            textAppearance(R.style.S15BoldGray100)
                        }.addTo(group)

                        // carousel
                        HorizontalCarouselModel().apply {
                            // The fixed id keeps this carousel's identity across passes. A fixed
                            // size lets the RecyclerView skip re-measuring itself when its items
                            // change.
                            setId("recommend goods")
                            setHasFixedSize(true)
                            // Padding is given in dp as left, top, right, bottom, then spacing
                            // between items: 12 on each side, none vertically and 10 between
                            // cards.
                            setPadding(Carousel.Padding.dp(12, 0, 12, 0, 10))
                            // Items are sized so that 2.43 of them fill the carousel width, which
                            // leaves part of a third card showing at the edge.
                            setNumViewsToShowOnScreen(2.43f)
                            // One model per goods, with an id made from a fixed prefix plus
                            // goods.id, so goods ids must be distinct within the list. A missing
                            // picture gives a null image URL and a missing brand a null brand
                            // name. Each click listener gets the whole goodsList and the style as
                            // well as its own goods.
                            val goodsModels = goodsList.map { goods ->
                                GoodsListItemModelViewModel().setIds("recommend goods item", goods.id)
                                    .setLoadGoodsUrl(
                                        goods.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize)
                                    )
                                    .setBrandName(goods.brand?.name)
                                    .setGoodsName(goods.name)
                                    .setPrice(
                                        GoodsListItemModelView.PriceValue(
                                            goods.discountRate.toIntOrZero(),
                                            goods.price.toIntOrZero()
                                        )
                                    )
                                    .setSoldOutMessage(
                                        GoodsStatus.getSoldOutMessage(goods.status)
                                    )
                                    .setClickCard(
                                        GoodsDetailClickListener(goods, this@ModelBuilder, goodsList, style)
                                    )
                            }

                            // The models go in first, then the visibility listener, which also
                            // receives the full goods list and the detail style.
                            this.setModels(goodsModels)
                            this.setOnVisibilityChangedListener(
                                CarouselScrollLogCallback(
                                    this@ModelBuilder,
                                    goodsList,
                                    style
                                )
                            )
                        }.addTo(group)

                        // space 20 dp
                        SpaceModel().apply {
                            // This id differs from the spacer under the style card. Two models
                            // with one id in the same controller would collide.
                            id("recommend goods bottom margin")
                            height(fragment.fragmentDipToPxInt(20))
                        }.addTo(group)
                    }
                }


                // A null latestAuthorStyles skips the section, and a null data becomes an empty
                // list.
                state.latestAuthorStyles?.also { styleOverviews ->
                    val latestAuthorStylesTitle = styleOverviews.title
                    val latestAuthorStyles = styleOverviews?.data?.toList().orEmpty()

                    // Needs more than three styles, that is at least four. With exactly three
                    // nothing is drawn, not the label and not the spacer. The isNotEmpty check is
                    // already implied by the size check.
                    if (latestAuthorStyles.isNotEmpty() && latestAuthorStyles.size > 3) {
                        //"xxx님이 최근 올린 스타일" 라벨
                        ListH48LeftTextTextModel().apply {
                            id("latest authors styles")
                            // Without a title from the state, the label is built from the author's
                            // nickname.
                            label(latestAuthorStylesTitle ?: "${author.nickname}님이 최근 올린 스타일")
                            textAppearance(R.style.S15BoldGray100)
                        }.addTo(group)

                        // carousel
                        HorizontalCarouselModel().apply {
                            // Same layout as the goods carousel: 12 dp side padding, 10 dp between
                            // cards and 2.43 cards per width.
                            setId("latest authors style carousel")
                            setHasFixedSize(true)
                            setPadding(Carousel.Padding.dp(12, 0, 12, 0, 10))
                            setNumViewsToShowOnScreen(2.43f)
                            // Each overview becomes a card with reactions and nickname hidden. The
                            // image comes only from the first media entry: a Video uses its first
                            // thumbnail and a Picture is resized itself. Any other type, or no
                            // media, gives null. Example: media [Video with no thumbnails,
                            // Picture] yields null, because only index 0 is checked and that video
                            // has no thumbnail.
                            val carouselModels = latestAuthorStyles.map { styleOverview ->
                                CardCarouselStyleModel()
                                    .id(styleOverview.id, "recommend style carousel item")
                                    .styleImageUrl(
                                        when (
                                            val media = styleOverview.media?.list?.getOrNull(0)
                                        ) {
                                            is Video -> {
                                                // The first thumbnail is resized to a square of the
                                                // S_200 pixel size. An empty or null thumbnail list
                                                // gives a null URL.
                                                media.thumbnails?.getOrNull(0)?.getResizeUrl(
                                                    ImageSize.S_200.pixelSize,
                                                    ImageSize.S_200.pixelSize
                                                )
                                            }
                                            is Picture -> {
                                                // A picture is resized directly to the same S_200
                                                // square.
                                                media.getResizeUrl(
                                                    ImageSize.S_200.pixelSize,
                                                    ImageSize.S_200.pixelSize
                                                )
                                            }
                                            else -> null
                                        }
                                    )
                                    .description(styleOverview.description ?: emptyString())
                                    .styleTypeIconResId(
                                        fragment.overviewIcon(
                                            styleOverview
                                        )
                                    )
                                    .hiddenReactions(true)
                                    .hiddenNickname(true)
                                    .createdAt(styleOverview.createdAt)
                                    .clickCard(
                                        StyleOverviewClickListener(
                                            styleOverview,
                                            this@ModelBuilder,
                                            latestAuthorStyles,
                                            author,
                                            style
                                        )
                                    ).onVisibilityStateChanged(
                                        CarouselItemClickListener(
                                            styleOverview,
                                            this@ModelBuilder,
                                            latestAuthorStyles,
                                            author,
                                            style
                                        )
                                    )
                            }.toMutableList<EpoxyModel<*>>()
                                .also { list ->
                                    list.add(
                                        Icon140BgModel().apply {
                                            // The list above is widened to EpoxyModel<*> so this
                                            // icon model can join the style cards. Because it is
                                            // appended after the map, it is always the last item
                                            // of the carousel.
                                            id("go to profile button")
                                            setIcon(R.drawable.ic_icon_bg_66)
                                            // The profile button's handler gets the whole list of
                                            // overviews, the author and the current style.
                                            setOnIconClick(
                                                ProfileClickListener(
                                                    this@ModelBuilder,
                                                    latestAuthorStyles,
                                                    author,
                                                    style
                                                )
                                            )
                                        })
                                }

                            // Hands the carousel the style cards plus the trailing button. For
                            // example, five overviews give six items.
                            this.setModels(carouselModels)

                        }.addTo(group)

                        // space 20 dp
                        SpaceModel().apply {
                            // This spacer has its own id, distinct from the two spacers above.
                            id("author latest bottom margin")
                            height(fragment.fragmentDipToPxInt(20))
                        }.addTo(group)
                    }

                }

                // 추천 스타일
                state.recommendStyles?.also { recommendStyles ->
                    val recommendStyleItems = recommendStyles.data?.items
                    // Null data, null items or an empty list add nothing, not even the title. Past
                    // this check recommendStyleItems is known to be non-null.
                    if (!recommendStyleItems.isNullOrEmpty()) {
                        ListH48LeftTextTextModel().apply {
                            id("recommend styles")
                            // The title comes straight from data, with no fallback text unlike the
                            // two carousel labels.
                            label(recommendStyles.data.title)
                            textAppearance(R.style.S15BoldGray100)
                        }.addTo(group)

                        // index counts every item, including items that are not BaseStyle and so
                        // are skipped. Handlers therefore get the position in the full item list,
                        // not among drawn cards. Example: items [BaseStyle, other, BaseStyle] pass
                        // indexes 0 and 2.
                        recommendStyleItems.forEachIndexed { index, component ->
                            if (component is BaseStyle) {
                                // language is true when at least one picture has an id other than
                                // the fixed value compared here. It is false when every picture
                                // matches or the list is empty, and null when pictures is null.
                                val language = component.pictures?.any { it.id != "14422171" }
                                // Missing reaction entries fall back to not liked, zero likes,
                                // zero comments and no preview comments in all three card kinds
                                // below.
                                val reaction = reactionsState.reactions[component.id]

                                // Question posts become Q&A cards, with or without an image. Every
                                // other style type becomes a plain style card.
                                if (component.styleType == BaseContent.ContentType.QUESTION) {
                                    // Compared with true because language may be null. Null and
                                    // false both take the text-only branch.
                                    if (language == true) {
                                        Card2Grid30to37QnaImageStyleModel().apply {
                                            // Each card kind combines its own prefix with
                                            // component.id, so ids stay unique only while
                                            // component ids are unique among the items.
                                            id("Style Q&A Card With Image", component.id)
                                            // The same whitespace-condensed description fills both
                                            // the title and the description. A null description
                                            // becomes an empty string.
                                            qnaTitle(component.description?.condenseWhitespace() ?: emptyString())
                                            questionColor(questionColor)
                                            // Takes the first picture whose id differs from the
                                            // fixed value, the same test that set language. In
                                            // this branch such a picture therefore exists. It is
                                            // resized to the small card width and height.
                                            imageUrl(
                                                component.pictures?.find {
                                                    it.id != "14422171"
                                                }?.getResizeUrl(
                                                    StyleDetailFragment.IMAGE_CARD_WIDTH_S,
                                                    StyleDetailFragment.IMAGE_CARD_HEIGHT_S
                                                )
                                            )

                                            likeState(reaction?.isLiked ?: false)
                                            likeCount(reaction?.likeCount ?: 0)
                                            // collectCount is read from the component itself,
                                            // while likes and comments come from the reactions
                                            // state.
                                            collectCount(component.collectCount)
                                            commentCount(reaction?.commentsCount ?: 0)
                                            authorId(component.author.id)
                                            nickname(component.author.nickname ?: emptyString())

                                            description(component.description?.condenseWhitespace() ?: emptyString())
                                            previewComments(reaction?.previewComments.orEmpty())
                                            // The current user may be null for a logged-out viewer
                                            // and is passed to the card as it is.
                                            currentUser(userState.user)

                                            // Every grid handler takes the same nine arguments:
                                            // the component and its reaction, its index, this
                                            // builder, the controller, the reactions state, the
                                            // shared question color, the user state and the detail
                                            // style. The exceptions are StyleClickListener and
                                            // ImpressionTracker, which take the fragment in place
                                            // of this builder.
                                            clickLike(
                                                ShopLikeClickListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )
                                            clickComment(
                                                HideStyleConfirmClickListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )

                                            // Each card kind gets its own collect handler class,
                                            // though all receive identical arguments.
                                            clickCollect(
                                                CollectionSelectClickListener2(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )
                                            clickCard(
                                                QnaOpenClickListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )
                                            clickMoreButton(
                                                StyleMoreClickListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )
                                            visibilityStateChangedListener(
                                                StyleCardVisibilityListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )

                                            // Each card kind passes its own span size override
                                            // object: DefaultSpanSizeLookup here, the B variant
                                            // for text-only Q&A and the C variant for plain cards.
                                            spanSizeOverride(DefaultSpanSizeLookup)

                                        }.addTo(group)
                                    } else {
                                        // The text-only Q&A card takes the same fields as the
                                        // image card except imageUrl, and uses its own id prefix.
                                        Card2Grid30to37QnaStyleModel().apply {
                                            id("Style Q&A Card", component.id)
                                            qnaTitle(component.description?.condenseWhitespace() ?: emptyString())
                                            questionColor(questionColor)

                                            // Same reaction fallbacks as the image card: not liked
                                            // and zero counts when no reaction exists.
                                            likeState(reaction?.isLiked ?: false)
                                            likeCount(reaction?.likeCount ?: 0)
                                            collectCount(component.collectCount)
                                            commentCount(reaction?.commentsCount ?: 0)
                                            authorId(component.author.id)
                                            nickname(component.author.nickname ?: emptyString())

                                            description(component.description?.condenseWhitespace() ?: emptyString())
                                            previewComments(reaction?.previewComments.orEmpty())
                                            currentUser(userState.user)

                                            clickLike(
                                                StyleBookmarkClickListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )
                                            // StyleClickListener is given the fragment in place of
                                            // this builder.
                                            clickComment(
                                                StyleClickListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    fragment,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )

                                            clickCollect(
                                                CollectionSelectClickListener3(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )
                                            clickCard(
                                                QnaClickListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )
                                            clickMoreButton(
                                                StyleActionClickListener(
                                                    component,
                                                    reaction,
                                                    index,
                                                    this@ModelBuilder,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )
                                            // ImpressionTracker also takes the fragment rather
                                            // than this builder.
                                            visibilityStateChangedListener(
                                                ImpressionTracker(
                                                    component,
                                                    reaction,
                                                    index,
                                                    fragment,
                                                    group,
                                                    reactionsState,
                                                    questionColor,
                                                    userState,
                                                    style
                                                )
                                            )

                                            spanSizeOverride(DefaultSpanSizeLookupB)

                                        }.addTo(group)
                                    }
                                } else {
                                    // The plain style card is set through setter-named methods.
                                    // Its image is the first picture, whatever its id, resized by
                                    // ratio to the small card size. No pictures gives null.
                                    Card2Grid30to37StyleModel().apply {
                                        setIdFromStrings("StyleCard", component.id)
                                        setStyleImageUrl(
                                            component.pictures?.firstOrNull()
                                                ?.getResizedRatioUrl(
                                                    StyleDetailFragment.IMAGE_CARD_WIDTH_S,
                                                    StyleDetailFragment.IMAGE_CARD_HEIGHT_S
                                                )
                                        )

                                        // Icon priority is any video, then any goods, then more
                                        // than one picture, else no icon. Example: zero videos,
                                        // goodsCount 2 and five pictures give the bag icon,
                                        // because goods is checked before the picture count. A
                                        // single picture with nothing else gives null. A null
                                        // videos list counts as zero.
                                        val vCount = component.videos?.size ?: 0
                                        val ownerId = when {
                                            vCount > 0 -> R.drawable.icon_play_20_solid
                                            component.goodsCount > 0 -> R.drawable.icon_bag_20_line
                                            (component.pictures?.size ?: 0) > 1 -> R.drawable.icon_photos_20_line
                                            else -> null
                                        }
                                        // ownerId carries a drawable resource id or null, which
                                        // the card takes as its type icon.
                                        setStyleTypeIconResId(ownerId)
                                        // Of the three card kinds, only the plain card carries the
                                        // sponsored flag.
                                        setSponsored(component.sponsored)
                                        setLikeState(reaction?.isLiked ?: false)
                                        setLikeCount(reaction?.likeCount ?: 0)
                                        setCollectCount(component.collectCount)
                                        setCommentCount(reaction?.commentsCount ?: 0)
                                        setAuthorId(component.author.id)
                                        setNickname(component.author.nickname ?: emptyString())

                                        setDescription(component.description?.condenseWhitespace() ?: emptyString())
                                        setPreviewComments(reaction?.previewComments.orEmpty())
                                        setCurrentUser(userState.user)

                                        // The plain card's handlers follow the same nine-argument
                                        // pattern as the Q&A cards, each with its own handler
                                        // class.
                                        setClickLike(
                                            LikeClickListener(
                                                component,
                                                reaction,
                                                index,
                                                this@ModelBuilder,
                                                group,
                                                reactionsState,
                                                questionColor,
                                                userState,
                                                style
                                            )
                                        )
                                        setClickComment(
                                            HideStyleClickListener(
                                                component,
                                                reaction,
                                                index,
                                                this@ModelBuilder,
                                                group,
                                                reactionsState,
                                                questionColor,
                                                userState,
                                                style
                                            )
                                        )
                                        setClickCollect(
                                            CollectionSelectClickListener(
                                                component,
                                                reaction,
                                                index,
                                                this@ModelBuilder,
                                                group,
                                                reactionsState,
                                                questionColor,
                                                userState,
                                                style
                                            )
                                        )
                                        setClickCard(
                                            ShareClickListener(
                                                component,
                                                reaction,
                                                index,
                                                this@ModelBuilder,
                                                group,
                                                reactionsState,
                                                questionColor,
                                                userState,
                                                style
                                            )
                                        )
                                        setClickMoreButton(
                                            StyleMenuClickListener(
                                                component,
                                                reaction,
                                                index,
                                                this@ModelBuilder,
                                                group,
                                                reactionsState,
                                                questionColor,
                                                userState,
                                                style
                                            )
                                        )
                                        // Visibility changes of each plain card go to its own
                                        // StyleImpressionListener, which carries the item's index
                                        // and reaction.
                                        setOnVisibilityStateChangedListener(
                                            StyleImpressionListener(
                                                component,
                                                reaction,
                                                index,
                                                this@ModelBuilder,
                                                group,
                                                reactionsState,
                                                questionColor,
                                                userState,
                                                style
                                            )
                                        )

                                        // The plain card uses the C variant of the span size
                                        // override, separate from both Q&A card kinds.
                                        setSpanSizeOverride(DefaultSpanSizeLookupC)

                                    }.addTo(group)
                                } // element if
                            } // element as
                        } // forEachIndexed

                    }
                }

            }
        }
    }
}
