/*
 * Shows a list of styles, either as three-column thumbnails or as full feed cards, through an
 * Epoxy controller that reads four activity-scoped view models. onViewCreated sets up the grid,
 * the scroll, touch and visibility listeners and the view model subscriptions, then starts the
 * first fetch. State changes reach invalidate, which rebuilds every model from the current states.
 * Paging runs through a scroll listener whose loading flag is cleared by the request
 * subscriptions. Card callbacks open detail screens, drawers and menus and send analytics events,
 * while per-card dwell times sit in a map that onPause flushes.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureChecker
import app.review.model.StyleReactions
import app.event.EventTracker
import app.event.ServiceTracker
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Incomplete
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.args
import com.airbnb.mvrx.withState
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBodySpecFilter
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickGoodsButton
import com.tortefen.android.analytics2.ClickHashtagEvent
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.analytics2.ClickPartnershipTagContext
import com.tortefen.android.analytics2.ClickReviewGoodsButton
import com.tortefen.android.analytics2.ClickShareStyle
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.analytics2.ClickUploaderBodySpecInfo
import com.tortefen.android.analytics2.CompleteWatchingVideoEvent
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.FlickStyleMultipleImage
import com.tortefen.android.analytics2.PlayVideo
import com.tortefen.android.analytics2.ViewGoodsButton
import com.tortefen.android.analytics2.ViewReviewGoodsButton
import com.tortefen.android.analytics2.ViewUploaderBodySpecInfo
import com.tortefen.android.analytics2.ViewVideoCard
import com.tortefen.android.analytics2.VisitStyleList
import com.tortefen.android.analytics2.WatchingVideoEvent
import com.tortefen.android.binding.StyleListFragmentBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.PartnershipInformationDrawer
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.getMediaType
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.feed.isQnaType
import com.tortefen.android.feature.feed.isQnaWithImage
import com.tortefen.android.feature.feed.isQnaWithoutImage
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelViewModel
import com.tortefen.android.feature.feed.goodstags.GoodsTagsViewModel
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.shared.video.SSExoVideoDetailViewActivity
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.style.ItemTagDrawer
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.feature.upload.EditQuestionActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.uicommon.UserDialogFragment
import com.tortefen.common.DimensionCache
import com.tortefen.common.empty
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.dpToPixel
import com.tortefen.common.util.CountFormatter
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import com.tortefen.ui.epoxy.LoadingIndicatorSmallModel
import com.tortefen.ui.epoxy.feed.CommentActionListener
import com.tortefen.ui.epoxy.feed.StyleCardModel
import com.tortefen.ui.widgets.RetryGuideViewModel
import com.tortefen.common.util.showToast
import java.util.Locale
import javax.inject.Inject

/**
 * 스타일 그리드와 피드를 표시하기 위해 사용한다.
 */
class StyleListFragment : BaseMavericksFragment<StyleListFragmentBinding>(StyleListFragmentBinding::inflate) {
    /**
     * Holds the view-count tooltip now shown, or null. The view-count click sets it; a finished
     * dismissal, an outside touch and onPause clear it. Both the scroll listener and the touch
     * interceptor read it.
     */
    private var tooltip: Tooltip? = null

    /**
     * The video cache and the play-status cache are passed unchanged to each feed card builder.
     */
    @Inject
    lateinit var videoCache: Cache

    @Inject
    lateinit var videoPlayStatus: DimensionCache

    /**
     * Used only by the outlink click, which reports the outlink's content id under a fixed event
     * key.
     */
    @Inject
    lateinit var torteFenTracker: ServiceTracker

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Backs the body-spec filter badge: it is read to show the control tab tooltip, and the badge
     * is hidden once the filter is applied with a body spec.
     */
    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var contentTracker: FeatureChecker

    /**
     * Carries the list type and title. A Review type changes the screen name, the count label, the
     * filter visibility and the filter click event.
     */
    private val args by args<StyleListArgs>()
    /**
     * These view models are activity-scoped, so other fragments of the same activity share them
     * and they outlive this fragment's view.
     */
    private val styleListViewModel: StyleListViewModel by activityViewModel()
    private val styleReactionsViewModel: StyleReactionsViewModel by activityViewModel()
    private val goodsTagsViewModel: GoodsTagsViewModel by activityViewModel()
    private val userViewModel: UserViewModel by activityViewModel()
    /**
     * Created lazily so the view models exist before the controller is built. The span count of 3
     * is also read by the grid layout manager and by the thumbnail size.
     */
    private val epoxyController: MvRxEpoxyController by lazy {
        createController().apply {
            spanCount = 3
        }
    }
    private val paginationScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            /**
             * Keeps the same next page from being requested again and again. onScrolled fires on
             * every scroll step while the list sits at its end, and only onLoadFinished clears
             * this flag.
             */
            private var isLoading = false

            /**
             * Called from bindViewModel when the first-page or next-page request succeeds, so the
             * next time the list reaches its end it fetches again.
             */
            fun onLoadFinished() {
                isLoading = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 목록 끝에 닿으면 다음 페이지를 요청한다.
                if (!isLoading && !recyclerView.canScrollVertically(1)) {
                    isLoading = true
                    styleListViewModel.nextFetch()
                }
            }
        }
    }
    /**
     * Keeps an open tooltip over its anchor while the list scrolls by moving it against each
     * scroll delta. For example, a translationY of 0 and a dy of 30 gives -30. With no tooltip the
     * assignment is skipped.
     */
    private val tooltipScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                tooltip?.tooltipView?.translationY = tooltip?.tooltipView?.translationY?.minus(dy) ?: 0f
            }
        }
    }
    /**
     * Closes the tooltip when a gesture starts outside the anchor's on-screen bounds. The raw
     * touch point is compared with the anchor's global visible rect, and only ACTION_DOWN is
     * checked, so moves and lifts never dismiss it.
     */
    private val touchInterceptor =
        object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent,
            ): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN && tooltip != null) {
                    val touchX = e.rawX
                    val touchY = e.rawY

                    val globalRect = Rect()
                    tooltip!!.anchor.getGlobalVisibleRect(globalRect)

                    val globalRectF = RectF(globalRect)
                    if (!globalRectF.contains(touchX, touchY)) {
                        // The field is cleared only when the dismissal callback runs.
                        tooltip?.dismiss(true) {
                            this@StyleListFragment.tooltip = null
                        }
                    }
                }
                // Always returns false, so the list keeps the touch and a tap on a card still
                // works while it closes the tooltip.
                return false
            }
        }

    /**
     * Reports card visibility changes to the models. It is attached in updateTitle, detached in
     * onDestroyView, reset in onPause and rechecked in onResume.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()
    /**
     * Style ids whose multi-image swipe has already been reported, so each style sends that event
     * at most once per fragment instance.
     */
    private val multiImageStyleIds = mutableListOf<String>()
    /**
     * Maps a style id to its list position and to the time in milliseconds its card became
     * visible. An entry lasts until the card is hidden or onPause flushes the map.
     */
    private val dwellStartTimes = mutableMapOf<String, Pair<Int, Long>>()

    /**
     * Launches the review editor; its result is not used here.
     */
    private val reviewEditorLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { }

    /**
     * When the body-spec settings screen returns OK, the user's body spec is reloaded so the
     * similar-user filter can find it.
     */
    private val bodySpecLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            userViewModel.invalidateBodySpec()
        }
    }

    /**
     * Subscribes to the view models and is called once per view from onViewCreated. Both request
     * subscriptions unblock paging. New style data goes to the goods-tag and reaction view models,
     * which fill the per-style maps that createController reads by style id.
     */
    private fun bindViewModel() {
        styleListViewModel.onAsync(
            StyleListState::getStylesRequest,
            deliveryMode = UniqueOnly("getStylesRequest"),
        ) {
            paginationScrollListener.onLoadFinished()
        }

        styleListViewModel.onAsync(
            StyleListState::getNextStylesRequest,
            deliveryMode = UniqueOnly("getNextStylesRequest"),
        ) {
            paginationScrollListener.onLoadFinished()
        }

        styleListViewModel.onEach(
            StyleListState::styles,
            deliveryMode = UniqueOnly("styles"),
        ) { styles ->
            if (styles != null) {
                goodsTagsViewModel.addStyleList(styles.data)
                styleReactionsViewModel.addStyleList(styles.data)
            }
        }
    }

    /**
     * Adds one full feed card for a style and connects each card callback to navigation, a view
     * model call or an analytics event. position is the index in the style list and is stored with
     * the dwell start time.
     */
    private fun buildFeedStyleModel(
        controller: EpoxyController,
        context: Context,
        position: Int,
        style: BaseStyle,
        goodsTags: List<Old_Goods>?,
        reactions: StyleReactions?,
        user: User?,
    ) {
        val builder = StyleCardModel.Builder()
        builder.style(style)
        builder.goodsTags(goodsTags)
        builder.reactions(reactions)
        builder.currentUser(user)
        builder.videoCache(videoCache)
        builder.videoPlayStatus(videoPlayStatus)
        // The video outro button opens the system share sheet with the permalink and reports both
        // a share click and the video_share menu item.
        builder.outroAction(
            VideoLinkDelegate(R.drawable.ic_outro_share_android, R.string.share) {
                IntentHelpers.showShareSheetWithExtras(context, style.permalink, null, getCurrentScreen(), null)
                eventTracker.trackEvent(ClickShareStyle(getCurrentScreen(), styleID = style.id))
                eventTracker.trackEvent(
                    ClickShareStyleMenuItem(
                        style.id,
                        getCurrentScreen(),
                        item = "video_share",
                    ),
                )
            },
        )
        // Each video callback sends one event, tagged advertisement when the style carries an
        // advertisement and style otherwise.
        builder.videoActionListener(object : VideoActionListener {
            override fun onVideoClicked(video: Video) {
                eventTracker.trackEvent(
                    PlayVideo(video.id, style.id, if (style.advertisement != null) "advertisement" else "style"),
                )
            }

            override fun onVideoPlayClicked(video: Video) {
                eventTracker.trackEvent(
                    CompleteWatchingVideoEvent(video.id, style.id, if (style.advertisement != null) "advertisement" else "style"),
                )
            }

            override fun onVideoDeleteClicked(video: Video) {
                eventTracker.trackEvent(
                    ViewVideoCard(video.id, style.id, if (style.advertisement != null) "advertisement" else "style"),
                )
            }

            override fun onVideoPositionChanged(video: Video, position: Int) {
                // Only positions 5 and 15 are reported; any other position sends nothing.
                when (position) {
                    5, 15 -> eventTracker.trackEvent(
                        WatchingVideoEvent(
                            video.id,
                            style.id,
                            if (style.advertisement != null) "advertisement" else "style",
                            position,
                        ),
                    )
                }
            }
        })
        builder.onMediaPageChanged {
            // Only styles with more than one media item count, and the id list limits the event to
            // the first page change. For example, a three-image style swiped twice sends one
            // event.
            if ((style.media?.list?.size ?: 0) > 1 && !multiImageStyleIds.contains(style.id)) {
                eventTracker.trackEvent(
                    FlickStyleMultipleImage(style.id, style.styleType.value, getCurrentScreen()),
                )
                multiImageStyleIds.add(style.id)
            }
        }
        // A user tap opens that profile and passes the style id as the origin.
        builder.onUserClick { userId ->
            UserProfileActivity.start(context, userId.toString(), getCurrentScreen(), style.id)
        }
        builder.onPartnershipClick {
            // Does nothing for styles without a partnership.
            style.partnership?.let {
                PartnershipInformationDrawer
                    .newInstance(style.author, it, style.id, getCurrentScreen())
                    .show(childFragmentManager, "PartnershipInformationDrawer")
                eventTracker.trackEvent(ClickPartnershipTagContext(style.id, getCurrentScreen()))
            }
        }
        builder.onMoreClick {
            showStyleMenu(context, style)
        }
        // Questions open the Q&A full view and every other type opens the style detail.
        // Description clicks and non-video media clicks repeat the same choice.
        builder.onContentClick {
            if (style.styleType == BaseContent.ContentType.QUESTION) {
                QnaFullViewActivity.start(
                    context = context,
                    styleId = style.id,
                    previousScreen = getCurrentScreen(),
                )
            } else {
                StyleDetailActivity.start(
                    context,
                    styleId = style.id,
                    title = ScreenType.STYLE_LIST.label,
                    previousScreen = getCurrentScreen(),
                )
            }
        }
        // A video opens the video detail screen whatever the style type; other media follow the
        // question or detail split.
        builder.onMediaClick { media ->
            if (media is Video) {
                SSExoVideoDetailViewActivity.start(
                    context,
                    video = media,
                    contentId = style.id,
                    contentType = "style",
                    link = style.permalink,
                    referrer = getCurrentScreen(),
                )
            } else if (style.styleType == BaseContent.ContentType.QUESTION) {
                QnaFullViewActivity.start(
                    context = context,
                    styleId = style.id,
                    previousScreen = getCurrentScreen(),
                )
            } else {
                StyleDetailActivity.start(
                    context,
                    styleId = style.id,
                    title = ScreenType.STYLE_LIST.label,
                    previousScreen = getCurrentScreen(),
                )
            }
        }
        builder.onItemTagClick {
            ItemTagDrawer
                .create(styleId = style.id, currentScreen = getCurrentScreen())
                .show(childFragmentManager, "ItemTagDrawer")
        }
        // Opens the goods detail first. Reviews then also notify the goods-tag view model and send
        // the review goods event, while other types send the plain goods event with the author id.
        builder.onGoodsClick { goodsId ->
            GoodsDetailActivity.launch(
                context,
                goodsId,
                getCurrentScreen(),
                previousStyleMediaType = style.getMediaType(),
                previousStyleId = style.id,
            )
            if (style.styleType == BaseContent.ContentType.REVIEW) {
                goodsTagsViewModel.rewardStyleClick(style.id)
                eventTracker.trackEvent(
                    ClickReviewGoodsButton(
                        goodsId = goodsId,
                        styleId = style.id,
                        currentScreen = getCurrentScreen(),
                    ),
                )
            } else {
                eventTracker.trackEvent(
                    ClickGoodsButton(
                        styleId = style.id,
                        goodsID = goodsId,
                        userID = style.author.id,
                        currentScreen = getCurrentScreen(),
                    ),
                )
            }
        }
        // Does nothing when the style has no outlink. The content id is reported only when
        // present, but the landing URL opens either way.
        builder.onOutlinkClick {
            style.outlink?.let { outlink ->
                outlink.contentId?.let { contentId ->
                    torteFenTracker.trackEvent("style-outlink", contentId)
                }
                IntentHelpers.openUrl(context, outlink.landingUrl, sourceScreen = getCurrentScreen())
            }
        }
        builder.onDescriptionClick {
            if (style.styleType == BaseContent.ContentType.QUESTION) {
                QnaFullViewActivity.start(
                    context = context,
                    styleId = style.id,
                    previousScreen = getCurrentScreen(),
                )
            } else {
                StyleDetailActivity.start(
                    context,
                    styleId = style.id,
                    title = ScreenType.STYLE_LIST.label,
                    previousScreen = getCurrentScreen(),
                )
            }
        }
        builder.onHashtagClick { hashtag ->
            eventTracker.trackEvent(ClickHashtagEvent(hashtag, getCurrentScreen()))
        }
        // Reads the reaction state once to toggle the like: a liked style is unliked, and anything
        // else is liked, including a style with no reaction entry. The event says me when the
        // signed-in user wrote the style, and other in every other case.
        builder.onLikeClick {
            withState(styleReactionsViewModel) { state ->
                if (state.reactions[style.id]?.isLiked == true) {
                    styleReactionsViewModel.clearLikeStyle(style)
                } else {
                    styleReactionsViewModel.likeStyle(style)
                }
            }
            eventTracker.trackEvent(
                ClickLikeEvent(
                    style.id,
                    if (user != null && user.id == style.author.id) "me" else "other",
                    styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                    currentScreen = getCurrentScreen(),
                ),
            )
        }
        // The comment button and the comment count both open the same comment detail screen.
        builder.onCommentClick {
            CommentDetailActivity.start(
                context,
                style.id,
                style.author.id,
                style.commentCount,
                getCurrentScreen(),
                style.styleType.toString(),
            )
        }
        builder.onShareClick {
            openShareMenu(context, style)
        }
        builder.onCollectClick {
            CollectionSelectDrawer.newInstance(style)
                .show(childFragmentManager, "CollectionSelectDrawer")
            eventTracker.trackEvent(ClickCollect(style.id, currentScreen = getCurrentScreen()))
        }
        // Opens the list of likers, whose request path is built from the style id; for example, id
        // 42 gives anyone/42/likes.
        builder.onLikeCountClick {
            val fragment = UserDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("request_url", String.format("anyone/%1\$s/likes", style.id))
                putString("title", context.getString(R.string.people_who_like))
                putString("CURRENT_SCREEN", getCurrentScreen())
            }
            fragment.show(childFragmentManager, "UserDialogFragment")
        }
        builder.onCommentCountClick {
            CommentDetailActivity.start(
                context,
                style.id,
                style.author.id,
                style.commentCount,
                getCurrentScreen(),
                style.styleType.toString(),
            )
        }
        // Works as a toggle. A tap while a tooltip is showing only closes it; otherwise a new
        // tooltip opens above the tapped view inside the root layout.
        builder.onViewCountClick { view ->
            if (tooltip != null) {
                tooltip?.dismiss(true) {
                    tooltip = null
                }
                return@onViewCountClick
            }
            tooltip = Tooltip(
                view,
                binding.root,
                "조회수는 본인에게만 보입니다",
                binding.root.dpToPixel(4),
                Tooltip.Placement.TOP,
            )
            tooltip?.show(true)
        }
        builder.commentListener(object : CommentActionListener {
            override fun onLike(comment: Comment) {
                requireContext().showToast("${comment.id} 좋아요 클릭")
            }

            override fun onReport(comment: Comment) {
                val authorId = comment.authorId
                // The author's profile opens only when the comment has a non-blank author id.
                if (!authorId.isNullOrBlank()) {
                    UserProfileActivity.start(context, authorId, getCurrentScreen(), style.id)
                }
            }

            override fun onDelete(comment: Comment) {
                showCommentMenu(style, comment)
            }
        })
        // 0: 카드 노출 시작, 1: 카드 노출 종료
        builder.onVisibilityChanged { visibility ->
            when (visibility) {
                // Stores the card's position and the current time, replacing any earlier start for
                // the same style.
                0 -> dwellStartTimes[style.id] = position to System.currentTimeMillis()
                // Tracks only when a start was recorded, so an end with no start, or one after
                // onPause flushed the map, is ignored.
                1 -> dwellStartTimes[style.id]?.let { (row, startTime) ->
                    dwellStartTimes.remove(style.id)
                    trackStyleDwellTime(startTime, style.id, row)
                }
            }
        }
        // Goods impressions pick the review or the plain goods event from the style type passed
        // in; only the plain event carries the goods position.
        builder.onGoodsImpression { styleId, goodsId, styleType, goodsPosition ->
            if (styleType == BaseContent.ContentType.REVIEW) {
                eventTracker.trackEvent(
                    ViewReviewGoodsButton(
                        goodsID = goodsId,
                        styleID = styleId,
                        currentScreen = getCurrentScreen(),
                    ),
                )
            } else {
                eventTracker.trackEvent(
                    ViewGoodsButton(
                        goodsID = goodsId,
                        styleID = styleId,
                        position = goodsPosition,
                        currentScreen = getCurrentScreen(),
                    ),
                )
            }
        }
        builder.onBodySpecInfoClick {
            eventTracker.trackEvent(ClickUploaderBodySpecInfo(style.id, getCurrentScreen()))
        }
        builder.onBodySpecInfoImpression {
            eventTracker.trackEvent(ViewUploaderBodySpecInfo(style.id, getCurrentScreen()))
        }
        // The model exists only once build runs and is then added to the controller.
        builder.build(context).addTo(controller)
    }

    /**
     * Rebuilds the whole list from four states and adds nothing while the fragment has no context.
     * The order of checks decides what shows. A pending first request with no data shows only the
     * full loader. A failed first request shows only the retry view, even when older data exists.
     * Otherwise the tab, the items, the empty view and the paging loader follow.
     */
    private fun createController(): MvRxEpoxyController =
        simpleController(
            styleListViewModel,
            goodsTagsViewModel,
            styleReactionsViewModel,
            userViewModel,
        ) { styleListState, goodsTagsState, styleReactionsState, userState ->
            val context = this@StyleListFragment.context ?: return@simpleController

            // Incomplete covers both the not-yet-started and the loading states, so a refresh with
            // data already loaded skips this and the list stays visible.
            if (styleListState.getStylesRequest is Incomplete && styleListState.styles == null) {
                add(
                    LoadingIndicatorModel().apply {
                        id("initial loading indicator")
                    },
                )
                return@simpleController
            }

            if (styleListState.getStylesRequest is Fail) {
                add(
                    RetryGuideViewModel().apply {
                        id("retry guide view")
                        // Retry fetches the first page again with the user's current body spec,
                        // which may be null.
                        onRetry {
                            withState(userViewModel) { state ->
                                styleListViewModel.initialFetch(state.user?.bodySpec)
                            }
                        }
                    },
                )
                return@simpleController
            }

            add(
                StyleListControlTabModel().apply {
                    id("control tab")
                    // Stays null until styles arrive; after that, the formatted total gets a
                    // review or a style prefix by list type.
                    setItemCount(
                        styleListState.styles?.let { CountFormatter.format(it.total) }?.let { count ->
                            if (args.type is StyleListArgs.StyleListType.Review) "후기 $count" else "스타일 $count"
                        },
                    )
                    setSimilarUserFilterVisible(args.type is StyleListArgs.StyleListType.Review)
                    setSimilarUserFilterEnabled(styleListState.isSimilarUserFilterEnabled)
                    // The tooltip shows only for review lists and only while the badge preference
                    // is still on.
                    setTooltipVisible(
                        args.type is StyleListArgs.StyleListType.Review &&
                            sharedPreferenceManager.isBodySpecFilterBadgeVisible(),
                    )
                    setViewMode(styleListState.viewMode)
                    // The filter is applied only with a non-empty body spec: the flag is set, the
                    // first page is fetched again with that spec, and the badge is hidden. Without
                    // a body spec, a dialog offers the body-spec settings screen, and an OK result
                    // there reloads the spec through bodySpecLauncher.
                    setOnSimilarUserFilterClick { isEnabled ->
                        withState(userViewModel) { currentUserState ->
                            val bodySpec = currentUserState.user?.bodySpec
                            if (bodySpec != null && bodySpec.isNotEmpty()) {
                                styleListViewModel.setSimilarUserFilterEnabled(isEnabled)
                                styleListViewModel.initialFetch(bodySpec)
                                sharedPreferenceManager.hideBodySpecFilterBadge()
                            } else {
                                MaterialAlertDialogBuilder(requireContext())
                                    .setMessage("스펙을 입력하면 나와 비슷한 스쉐러의 스타일을 볼 수 있습니다")
                                    .setPositiveButton("입력하러가기") { dialog, _ ->
                                        dialog.dismiss()
                                        bodySpecLauncher.launch(
                                            WebViewActivity.buildIntentForSettingsBodySpec(
                                                requireContext(),
                                                getCurrentScreen(),
                                            ),
                                        )
                                    }
                                    .setNegativeButton("아뇨, 그냥 볼래요") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            }
                            // The filter click is reported for review lists whichever branch ran.
                            val type = args.type
                            if (type is StyleListArgs.StyleListType.Review) {
                                eventTracker.trackEvent(ClickBodySpecFilter(type.goodsId))
                            }
                        }
                    }
                    setOnViewModeChanged { viewMode ->
                        styleListViewModel.setViewMode(viewMode)
                    }
                },
            )

            // The index becomes the card position for dwell tracking. View modes other than BLOG
            // and THUMBNAIL add no item models.
            styleListState.styles?.data?.forEachIndexed { index, style ->
                when (styleListState.viewMode) {
                    ThumbnailType.BLOG -> buildFeedStyleModel(
                        this,
                        context,
                        index,
                        style,
                        goodsTagsState.goodsTags[style.id],
                        styleReactionsState.reactions[style.id],
                        userState.user,
                    )

                    ThumbnailType.THUMBNAIL -> buildThumbnailModel(this, style)

                    else -> Unit
                }
            }

            // Shown only for a loaded list that is empty, not while styles are still null.
            if (styleListState.styles?.data?.isEmpty() == true) {
                add(
                    StyleListEmptyModel().apply {
                        id("emtpy")
                    },
                )
            }

            // The paging loader shows below the items while the next page is loading.
            if (styleListState.getNextStylesRequest is Loading) {
                add(
                    LoadingIndicatorSmallModel().apply {
                        id("next loading indicator")
                    },
                )
            }
        }

    /**
     * Adds one grid thumbnail that spans one of the controller's columns, so three thumbnails fill
     * a row.
     */
    private fun buildThumbnailModel(controller: EpoxyController, style: BaseStyle) {
        // The first matching rule wins, so order matters. A style with both a video and goods tags
        // gets VIDEO. The multi-image badge needs more than one non-default picture; for example,
        // two real pictures plus a default one give MULTIPLE_IMAGE.
        val type = when {
            style.isQnaWithImage() -> NewStyleCardModelView.CardType.QNA_WITH_IMAGE
            style.isQnaWithoutImage() -> NewStyleCardModelView.CardType.QNA_WITHOUT_IMAGE
            (style.videos?.size ?: 0) > 0 -> NewStyleCardModelView.CardType.VIDEO
            style.goodsCount > 0 -> NewStyleCardModelView.CardType.PRODUCT
            (style.pictures?.count { !it.isDefault } ?: 0) > 1 -> NewStyleCardModelView.CardType.MULTIPLE_IMAGE
            else -> NewStyleCardModelView.CardType.NONE
        }

        // The first non-default picture, resized to the S_480 square; null when there is none.
        val url = style
            .pictures
            ?.firstOrNull { !it.isDefault }
            ?.getResizeUrl(ImageSize.S_480.pixelSize, ImageSize.S_480.pixelSize)

        controller.add(
            NewStyleCardModelViewModel().apply {
                id("thumbnail style", style.id)
                setImageViewSize(NewStyleCardModelView.GridInformation(controller.spanCount, 1))
                loadStyleImage(url)
                setIndicatorWithCardType(type)
                if (style.isQnaType()) {
                    setQnaTitle(style.description)
                    setQnaStyle(type)
                }
                // Question styles open the Q&A full view and others open the style detail, using
                // the clicked view's context.
                setOnClickListener { view ->
                    if (style.isQnaType()) {
                        QnaFullViewActivity.start(
                            context = view.context,
                            styleId = style.id,
                            previousScreen = getCurrentScreen(),
                        )
                    } else {
                        StyleDetailActivity.start(
                            view.context,
                            styleId = style.id,
                            title = ScreenType.STYLE_LIST.label,
                            previousScreen = getCurrentScreen(),
                        )
                    }
                }
                spanSizeOverride { _, _, _ -> 1 }
            },
        )
    }

    /**
     * Sends dwell events for every card still visible, then empties the map so later end events
     * are ignored. The 500 ms minimum in trackStyleDwellTime still applies.
     */
    private fun flushDwellTimes() {
        dwellStartTimes.forEach { (styleId, screenDwellTimeState) ->
            trackStyleDwellTime(
                screenDwellTimeState.second,
                styleId,
                screenDwellTimeState.first,
            )
        }
        dwellStartTimes.clear()
    }

    /**
     * Review lists report as the goods-related style list and all others as the plain style list.
     * Every event and navigation call in this fragment uses this value.
     */
    private fun getCurrentScreen(): String =
        if (args.type is StyleListArgs.StyleListType.Review) {
            ScreenType.GOODS_RELATED_STYLE_LIST.screenName
        } else {
            ScreenType.STYLE_LIST.screenName
        }

    /**
     * Sets up the toolbar and the list once per view. The grid takes the controller's span count
     * and span size lookup so that model span overrides apply.
     */
    private fun updateTitle() =
        with(binding) {
            toolbar.title = args.title ?: "스타일 모두 보기"
            toolbar.setNavigationOnClickListener { activity?.finish() }
            epoxyRecyclerView.layoutManager = GridLayoutManager(epoxyRecyclerView.context, epoxyController.spanCount).apply {
                this.spanSizeLookup = epoxyController.spanSizeLookup
            }

            // Keeps a second decoration from stacking on the same list.
            if (epoxyRecyclerView.itemDecorationCount == 0) {
                epoxyRecyclerView.addItemDecoration(ItemSpacingDecoration(requireContext()))
            }

            visibilityTracker.attach(epoxyRecyclerView)

            // The scroll listeners are shared instances, so the existing ones are cleared first to
            // avoid adding them twice.
            epoxyRecyclerView.clearOnScrollListeners()
            epoxyRecyclerView.addOnScrollListener(paginationScrollListener)
            epoxyRecyclerView.addOnScrollListener(tooltipScrollListener)

            epoxyRecyclerView.setController(epoxyController)
            // Removed again in onDestroyView.
            epoxyRecyclerView.addOnItemTouchListener(touchInterceptor)
        }

    /**
     * Opens the editor that matches the style type, but only for the author or an admin; for
     * anyone else nothing happens.
     */
    private fun openStyleEditor(style: BaseStyle) {
        withState(userViewModel) {
            if (style.author.id != it.user?.id && it.user?.admin != true) {
                return@withState
            }

            when (style.styleType) {
                // Reviews need a numeric style id, because toInt throws on any other value.
                BaseContent.ContentType.REVIEW -> reviewEditorLauncher.launch(
                    ReviewEditorActivity.updateByReviewIdIntent(
                        context = requireContext(),
                        reviewId = style.id.toInt(),
                        previousScreen = getCurrentScreen(),
                    ),
                )

                // Questions and all other types start their editors for a result through the
                // activity, with 103 and 102 passed as given; those results are not handled in
                // this fragment.
                BaseContent.ContentType.QUESTION -> EditQuestionActivity.startForResult(
                    activity = requireActivity(),
                    styleCardViewData = style,
                    prevScreen = getCurrentScreen(),
                    requestCode = 103,
                )

                else -> EditStyleActivity.startForResult(
                    activity = requireActivity(),
                    styleCardViewData = style,
                    tagCardViewData = style.item,
                    brandTags = style.brands,
                    partnerBrandTag = style.partnership,
                    previousScreen = getCurrentScreen(),
                    resultCode = 102,
                )
            }
        }
    }

    /**
     * Opens the comment detail screen for the style, the same as the comment buttons.
     */
    private fun showCommentMenu(style: BaseStyle, comment: Comment) {
        withState(userViewModel) {
            CommentDetailActivity.start(
                requireContext(),
                style.id,
                style.author.id,
                style.commentCount,
                getCurrentScreen(),
                style.styleType.toString(),
            )
        }
    }

    /**
     * Shows the style menu dialog. Its listener turns delete into removing the style from the
     * list, link copy into an analytics event, share into this fragment's share screen, and edit
     * into openStyleEditor.
     */
    private fun showStyleMenu(context: Context, style: BaseStyle) {
        StyleMenuDialogFragment().also {
            it.setListener(object : StyleMenuDialogFragment.StyleMenuListener {
                override fun onDeleted(deletedId: Int) {
                    styleListViewModel.deleteStyle(style.id)
                }

                override fun onFlagChanged(isHidden: Boolean) {
                    styleReactionsViewModel.setLiked(style.id, isHidden)
                }

                override fun onLinkCopied() {
                    eventTracker.trackEvent(
                        ClickShareStyleMenuItem(
                            style.id,
                            getCurrentScreen(),
                            item = "url_copy",
                        ),
                    )
                }

                override fun isShareOverridden(): Boolean {
                    openShareMenu(context, style)

                    return true
                }

                override fun onEdit() {
                    openStyleEditor(style)
                }

                override fun onUncollected(uncollectStyle: Int) {
                }
            })

            it.arguments = Bundle().apply {
                putString("peramlink", style.permalink)
                putString("CURRENT_SCREEN", getCurrentScreen())
                putString("collection_id", style.relatedCollectionId)
                putString("collection_author_id", style.relatedCollectionAuthorId)
                putString("style_id", style.id)
                putString("style_author_id", style.author.id.toString())
            }
        }.show(childFragmentManager, "StyleMenuDialogFragment")
    }

    /**
     * Opens the share screen. The mobile link adds /styles/<id> to the remote landing URL or its
     * fallback. The image is the first picture resized to S_200. A missing picture or description
     * becomes an empty string.
     */
    private fun openShareMenu(context: Context, style: BaseStyle) {
        val baseURL = TorteFenApp.instance.remoteUrls?.webShareLandingUrl ?: "https://www.sharehost.example/share"
        val torteFenLink = "$baseURL/styles/${style.id}"
        val imageURL = style.media?.list?.filterIsInstance<Picture>()?.firstOrNull()?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
            ?: empty()
        val description = style.description?.condenseWhitespace() ?: empty()
        ShareActivity.start(
            context = context,
            webUrl = style.permalink,
            mobileShareUrl = torteFenLink,
            imageUrl = imageURL,
            title = description,
            itemId = style.id,
            screenName = getCurrentScreen(),
        )

        eventTracker.trackEvent(
            ClickShareStyleMenuItem(
                style.id,
                getCurrentScreen(),
                item = "share",
            ),
        )
    }

    /**
     * dwellTime is the start timestamp, not a duration. Stays under 500 ms are dropped: a card
     * shown at 1000 and hidden at 1400 gives 400 and sends nothing, while one hidden at 2300 gives
     * 1300 and is reported.
     */
    private fun trackStyleDwellTime(dwellTime: Long, styleId: String, position: Int) {
        val timeStayedInMs = (System.currentTimeMillis() - dwellTime)
        if (timeStayedInMs < 500) {
            return
        }
        eventTracker.trackEvent(
            ConsumeStyleCardEvent(
                FeedColumnType.ONE_COLUMN,
                styleId,
                getCurrentScreen(),
                timeStayedInMs.toInt(),
                position,
            ),
        )
    }

    /**
     * Mavericks calls this on view model state changes; every change rebuilds all models.
     */
    override fun invalidate() {
        epoxyController.requestModelBuild()
    }

    /**
     * Unregisters the touch listener and the visibility tracker before the view goes away, since
     * this fragment holds both across views.
     */
    override fun onDestroyView() {
        binding.epoxyRecyclerView.removeOnItemTouchListener(touchInterceptor)
        visibilityTracker.detach(binding.epoxyRecyclerView)

        super.onDestroyView()
    }

    /**
     * Visibility states are cleared and open dwell times flushed, so each visible card is reported
     * now and starts again on resume. Reaction event observing stops and the tooltip closes.
     */
    override fun onPause() {
        styleReactionsViewModel.disposeAll()
        visibilityTracker.clearVisibilityStates()

        flushDwellTimes()

        tooltip?.dismiss()
        tooltip = null

        super.onPause()
    }

    /**
     * Restarts reaction event observing and asks the tracker to recheck visibility, which starts
     * new dwell times for the visible cards. A visit event is sent on every resume.
     */
    override fun onResume() {
        super.onResume()

        styleReactionsViewModel.observeStyleEvents()
        visibilityTracker.requestVisibilityCheck()

        eventTracker.trackEvent(VisitStyleList(args.type.value))
    }

    /**
     * Listeners and subscriptions are in place before the first fetch. A missing body spec is
     * requested so the similar-user filter can use it later. This fetch passes no body spec,
     * unlike the retry and filter paths.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateTitle()

        bindViewModel()

        withState(userViewModel) {
            if (it.user?.bodySpec == null) {
                userViewModel.invalidateBodySpec()
            }
        }

        styleListViewModel.initialFetch()
    }

    /**
     * Adds a 20dp bottom gap under each full feed card and no gap under thumbnails, loaders or the
     * control tab.
     */
    private class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing = context.dipToPxInt(20)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val model = (parent.getChildViewHolder(view) as? EpoxyViewHolder)?.model

            if (model is StyleCardModel) {
                outRect.set(0, 0, 0, spacing)
            } else {
                outRect.setEmpty()
            }
        }
    }

    companion object
}
