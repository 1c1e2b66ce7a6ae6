/*
 * Shows the following feed as a one-column list of style cards, which an Epoxy controller builds
 * from FollowingFeedViewModel and UserViewModel state. Each card callback becomes a screen launch,
 * a view model call or an analytics event. The lifecycle order matters. onViewCreated wires the
 * list, paging, the tooltip listeners and the adapter observer, and onResume reloads the feed and
 * starts view model events. onPause saves the scroll position, reports dwell time and starts
 * listening for follow and feed events that mark a refresh as pending, and the next onResume drops
 * that subscription and reloads from the start if one arrived.
 */
package com.tortefen.android.feature.feed.following

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureChecker
import app.event.EventTracker
import app.event.ServiceTracker
import app.user.store.UserStore
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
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
import com.tortefen.android.analytics2.VisitFollowingFeed
import com.tortefen.android.analytics2.WatchingVideoEvent
import com.tortefen.android.binding.FragmentFollowingFeedBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.domain.event.FeedEvent
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.PartnershipInformationDrawer
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.feed.getMediaType
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.video.SSExoVideoDetailViewActivity
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.style.ItemTagDrawer
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.feature.upload.EditQuestionActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.uicommon.UserDialogFragment
import com.tortefen.common.VideoPlayStatus
import com.tortefen.common.emptyString
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getScreenWidth
import com.tortefen.common.util.isRunning
import com.tortefen.common.util.scrollToTop
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.KUser
import com.tortefen.network.model.collection.Collection
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.component.feed.RecommendedUserFeedItem
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.tortefen.ui.epoxy.feed.CommentActionListener
import com.tortefen.ui.epoxy.feed.StyleCardModel
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.showToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject

/**
 * As a Dismissible, the fragment responds to dismiss by scrolling the list back to the top.
 * Mavericks calls invalidate after a state change in either view model, and that rebuilds the card
 * models.
 */
class FollowingFeedFragment : BaseMavericksFragment<FragmentFollowingFeedBinding>(FragmentFollowingFeedBinding::inflate), Dismissible {

    /**
     * args.previousScreen is used only when this fragment is not nested in OldFeedsFragment, as
     * the previous screen of the visit event.
     */
    private val args: Arguments by args()

    /**
     * Both view models are scoped to this fragment, and both feed the controller: one supplies the
     * feed items and the other the current user.
     */
    private val viewModel: FollowingFeedViewModel by fragmentViewModel()

    private val userViewModel: UserViewModel by fragmentViewModel()

    private var placeholderDrawable: Drawable? = null
    /**
     * Index, counted among style cards only, of the card that most recently became visible.
     * onPause hands it to the dropout tracker.
     */
    private var scrollPosition = 0
    /**
     * Set by user and feed events that arrive while the fragment is paused. onResume consumes it
     * and resets it.
     */
    private var refreshPending = false
    /**
     * The single view-count tooltip currently shown, or null. The scroll listener, the touch
     * listener and onPause all act on it and clear it.
     */
    private var tooltip: Tooltip? = null

    /**
     * The video cache and play status are handed unchanged to every style card model.
     */
    @Inject
    lateinit var videoCache: Cache
    @Inject
    lateinit var videoPlayStatus: VideoPlayStatus
    @Inject
    lateinit var mediaHelper: FeatureChecker
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var torteFenTracker: ServiceTracker
    /**
     * The remote config flag and the stored "guide already shown" flag, together with view model
     * state, decide whether a card shows the guide.
     */
    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager
    @Inject
    lateinit var sharedPreferenceManager: AppPreferences


    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var userStore: UserStore

    /**
     * The controller is created lazily on first access. onCreate reaches it first to restore saved
     * state, and by then the view model delegates can be read.
     */
    private val epoxyController by lazy {
        buildController()
    }

    /**
     * When items are inserted at position 0, for example when a reloaded first page replaces the
     * list, the observer scrolls to the top. The post waits for the layout pass. binding is
     * checked again inside because the view can be destroyed before the posted block runs.
     */
    private val adapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0 && hasBinding()) {
                    binding.epoxyRecyclerView.post {
                        if (hasBinding()) {
                            scrollToTop(binding.epoxyRecyclerView)
                        }
                    }
                }
            }
        }
    }

    /**
     * The tracker is attached in setupViews and detached in onDestroyView. Its checks drive each
     * card's onVisibilityChanged callback, which times dwell.
     */
    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    // style id -> (position, time the card became visible)
    private val videoStartTimes = mutableMapOf<String, Pair<Int, Long>>()

    /**
     * Asks the view model for the next page when the list nears its end. observeFetchRequests
     * calls onLoadFinished once a fetch succeeds or fails, so later pages can be requested.
     */
    private val pagingScrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.loadNextPage()
            }
        }
    }

    /**
     * The tooltip lives in binding.container rather than in the list, so it is shifted by -dy to
     * follow its anchor. Scrolling 30 px down moves it 30 px up.
     */
    private val tooltipScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                tooltip?.tooltipView?.let { view ->
                    view.translationY = view.translationY - dy
                }
            }
        }
    }

    /**
     * On a touch down outside the anchor's on-screen bounds, the tooltip is dismissed with
     * animation. Both the raw touch point and getGlobalVisibleRect use screen coordinates.
     * Returning false lets the list still handle the touch.
     */
    private val tooltipTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN && tooltip != null) {
                val motionX: Float = event.rawX
                val motionY: Float = event.rawY

                val anchorBounds = Rect()
                tooltip!!.anchor.getGlobalVisibleRect(anchorBounds)
                if (!RectF(anchorBounds).contains(motionX, motionY)) {
                    tooltip?.dismiss(true) { tooltip = null }
                }
            }
            return false
        }
    }

    /**
     * Ids of styles whose multi-image flick was already reported, so each style sends that event
     * at most once per fragment instance.
     */
    private val impressionIds = mutableListOf<String>()
    /**
     * Holds only the subscription made in onPause. onResume clears it and onDestroy disposes it.
     */
    private val disposables3 = CompositeDisposable()

    /**
     * The launcher is registered while the fragment is constructed, as the Activity Result API
     * requires. The result is ignored.
     */
    private val editLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun dismiss() {
        if (hasBinding()) {
            scrollToTop(binding.epoxyRecyclerView)
        }
    }

    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores Epoxy state saved by onSaveInstanceState. Touching the controller here also
        // creates it.
        epoxyController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        disposables3.dispose()
        super.onDestroy()
    }

    /**
     * Listeners, the observer and the tracker are removed while binding is still valid, before
     * super tears the view down. cancelPendingModelBuild keeps a queued build from running against
     * the destroyed list.
     */
    override fun onDestroyView() {
        binding.epoxyRecyclerView.removeOnItemTouchListener(tooltipTouchListener)
        unregisterAdapterObserver()
        epoxyController.cancelPendingModelBuild()
        epoxyVisibilityTracker.detach(binding.epoxyRecyclerView)

        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        appDropoutTracker.pauseScreen(ScreenType.FOLLOWING_FEED.screenName)
        appDropoutTracker.recordScreenPosition(ScreenType.FOLLOWING_FEED.screenName, scrollPosition)
        // The view model stops its event handling here and restarts it in onResume.
        viewModel.disposeEvents()
        // Subscribes to follow and feed events only while paused, so changes made on other screens
        // set refreshPending for the next resume.
        subscribeUserEvents()
        // Reports dwell for cards still on screen, because pausing ends their viewing time.
        // Clearing the visibility states lets the next check treat visible cards as newly visible.
        flushDwellTimes()
        epoxyVisibilityTracker.clearVisibilityStates()

        // Dismissed without animation and dropped, so no tooltip survives a return to this screen.
        tooltip?.dismiss()
        tooltip = null

    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume. The delayed check gives the list 200 ms to lay out before
        // visibility is measured and dwell timers start again.
        viewModel.loadFollowingFeeds()
        binding.epoxyRecyclerView.postDelayed({ epoxyVisibilityTracker.requestVisibilityCheck() }, 200)
        appDropoutTracker.resumeScreen(ScreenType.FOLLOWING_FEED.screenName)
        viewModel.observeEvents()
        // Ends the pause-time subscription. Any event it caught is already stored in
        // refreshPending.
        clearDisposables()

        // For a pending refresh the spinner is shown first, so observeFetchRequests skips the
        // skeleton and later hides the spinner when the fetch settles. This uses the same true
        // argument as pull-to-refresh.
        if (refreshPending) {
            binding.refreshLayout.isRefreshing = true
            viewModel.loadFollowingFeeds(true)
            clearRefreshPending()
        }
        // When nested in OldFeedsFragment, the parent's current sub tab is reported as the
        // previous screen and then set to this screen, so the next tab visit reports the following
        // feed as its origin.
        val parent = parentFragment
        if (parent is OldFeedsFragment) {
            eventTracker.track(VisitFollowingFeed(parent.currentSubTab))
            parent.currentSubTab = ScreenType.FOLLOWING_FEED.screenName
        } else {
            eventTracker.track(VisitFollowingFeed(args.previousScreen))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews must run before the observers because it attaches the controller and
        // listeners to the list that they act on.
        createPlaceholderDrawable()

        setupViews()
        observeFetchRequests()
        registerAdapterObserver()
        subscribeStyleEvents()
    }

    /**
     * Only items whose data is a BaseStyle become cards. index still counts every item, so
     * guideIndex and dwell positions refer to positions in the full feed list.
     */
    private fun buildController() = simpleController(viewModel, userViewModel) { state, userState ->
        val feedItems = state.followingFeeds
        feedItems.forEachIndexed { index, feedItem ->
            val style = feedItem.data as? BaseStyle ?: return@forEachIndexed
            buildStyleCard(feedItems, index, style, userState.user, state.guideIndex, state.isReadyForCollectGuideTooltipVisible)
        }
    }

    /**
     * Builds one card model. It captures style, index and feedItems in every callback, so each
     * callback acts on its own card.
     */
    private fun EpoxyController.buildStyleCard(
        feedItems: List<FeedItem>,
        index: Int,
        style: BaseStyle,
        currentUser: User?,
        guideIndex: Int,
        isGuideAvailable: Boolean,
        collection: Collection? = null
    ) {
        val torteFenApp = TorteFenApp.instance
        val builder = StyleCardModel.Builder()
        builder.style(style)
        builder.currentUser(currentUser)
        builder.videoCache(videoCache)
        builder.videoPlayStatus(videoPlayStatus)
        // Share action shown when a video ends. It opens the system share sheet with the permalink
        // and sends the share click and the "video_share" menu event.
        builder.outroAction(VideoLinkDelegate(R.drawable.ic_outro_share_android, R.string.share) {
            IntentHelpers.showShareSheetWithExtras(requireContext(), style.permalink, null, ScreenType.FOLLOWING_FEED.screenName, null)
            eventTracker.track(ClickShareStyle(referrer = ScreenType.FOLLOWING_FEED.screenName, styleID = style.id))
            eventTracker.track(
                ClickShareStyleMenuItem(
                    styleId = style.id,
                    referrer = ScreenType.FOLLOWING_FEED.screenName,
                    item = "video_share"
                )
            )
        })
        // The guide appears only on the card at guideIndex, and only if the state allows it,
        // remote config enables it and it has not been shown before.
        builder.showGuide(
            guideIndex == index && isGuideAvailable &&
                firebaseRemoteConfigManager.isStyleCardGuideEnabled() &&
                !sharedPreferenceManager.isStyleCardGuideShown()
        )
        // The flick event fires only for styles with more than one media item, and only once per
        // style thanks to impressionIds.
        builder.onMediaPageChanged {
            if (hasMultipleMedia(style) && !impressionIds.contains(style.id)) {
                eventTracker.track(
                    FlickStyleMultipleImage(style.id, style.styleType.value, ScreenType.FOLLOWING_FEED.screenName)
                )
                impressionIds.add(style.id)
            }
        }
        builder.onUserClick { userId ->
            activity?.let {
                UserProfileActivity.start(it, userId.toString(), ScreenType.FOLLOWING_FEED.screenName, style.id)
            }
        }
        // The drawer and the event occur only when the style has a partnership. Otherwise the
        // click does nothing.
        builder.onPartnershipClick {
            style.partnership?.let { partnership ->
                PartnershipInformationDrawer.newInstance(
                    style.author,
                    partnership,
                    style.id,
                    ScreenType.FOLLOWING_FEED.screenName
                ).show(childFragmentManager, null)
                eventTracker.track(ClickPartnershipTagContext(style.id, ScreenType.FOLLOWING_FEED.screenName))
            }
        }
        builder.onMoreClick {
            showStyleMenu(style)
        }
        // Question styles open the Q&A full view and every other type opens style detail. Media
        // clicks and description clicks below use the same rule.
        builder.onContentClick {
            activity?.let {
                if (style.styleType == BaseContent.ContentType.QUESTION) {
                    QnaFullViewActivity.start(it, style.id, previousScreen = ScreenType.FOLLOWING_FEED.screenName)
                } else {
                    StyleDetailActivity.start(
                        it,
                        style.id,
                        ScreenType.FOLLOWING_FEED.label,
                        ScreenType.FOLLOWING_FEED.screenName
                    )
                }
            }
        }
        builder.onMediaClick { media ->
            activity?.let {
                // A video opens the video viewer whatever the style type. Only non-video media
                // fall back to the question and detail rule.
                if (media is Video) {
                    SSExoVideoDetailViewActivity.start(
                        it,
                        media,
                        style.id,
                        "style",
                        link = style.permalink,
                        referrer = ScreenType.FOLLOWING_FEED.screenName
                    )
                } else if (style.styleType == BaseContent.ContentType.QUESTION) {
                    QnaFullViewActivity.start(it, style.id, previousScreen = ScreenType.FOLLOWING_FEED.screenName)
                } else {
                    StyleDetailActivity.start(
                        it,
                        style.id,
                        ScreenType.FOLLOWING_FEED.label,
                        ScreenType.FOLLOWING_FEED.screenName
                    )
                }
            }
        }
        builder.onItemTagClick {
            ItemTagDrawer.create(styleId = style.id, currentScreen = ScreenType.FOLLOWING_FEED.screenName)
                .show(childFragmentManager, "TAG_ITEM_TAG_DRAWER")
        }
        builder.onGoodsClick { goodsId ->
            GoodsDetailActivity.launch(
                requireContext(),
                goodsId,
                ScreenType.FOLLOWING_FEED.screenName,
                previousStyleMediaType = style.getMediaType(),
                previousStyleId = style.id
            )
            // Review styles also notify the view model and send the review goods event. All other
            // types send the plain goods event, which includes the author id.
            if (style.styleType == BaseContent.ContentType.REVIEW) {
                viewModel.rewardReviewClick(style.id)
                eventTracker.track(
                    ClickReviewGoodsButton(
                        goodsId = goodsId,
                        styleId = style.id,
                        referrer = ScreenType.FOLLOWING_FEED.screenName
                    )
                )
            } else {
                eventTracker.track(
                    ClickGoodsButton(
                        styleId = style.id,
                        goodsID = goodsId,
                        userID = style.author.id,
                        referrer = ScreenType.FOLLOWING_FEED.screenName
                    )
                )
            }
        }
        // The service tracker is called only when the outlink has a contentId, but the landing URL
        // opens either way. With no outlink the click is ignored.
        builder.onOutlinkClick { _ ->
            style.outlink?.let { outlink ->
                outlink.contentId?.let { contentId ->
                    torteFenTracker.trackEvent("style-outlink", contentId)
                }
                IntentHelpers.openUrl(
                    requireContext(),
                    outlink.landingUrl,
                    sourceScreen = ScreenType.FOLLOWING_FEED.screenName
                )
            }
        }
        builder.onDescriptionClick {
            activity?.let {
                if (style.styleType == BaseContent.ContentType.QUESTION) {
                    QnaFullViewActivity.start(it, style.id, previousScreen = ScreenType.FOLLOWING_FEED.screenName)
                } else {
                    StyleDetailActivity.start(
                        it,
                        style.id,
                        ScreenType.FOLLOWING_FEED.label,
                        ScreenType.FOLLOWING_FEED.screenName
                    )
                }
            }
        }
        builder.onHashtagClick { hashtag ->
            eventTracker.track(ClickHashtagEvent(hashtag, ScreenType.FOLLOWING_FEED.screenName))
        }
        builder.commentListener(object : CommentActionListener {
            override fun onLike(comment: Comment) {
                requireContext().showToast("${comment.id} 좋아요 클릭함")
            }

            override fun onReport(comment: Comment) {
                // The context is read once so that a detached fragment skips the launch. A null or
                // blank author id also skips it.
                val context = context
                val authorId = comment.authorId
                if (context != null && !authorId.isNullOrBlank()) {
                    UserProfileActivity.start(context, authorId, ScreenType.FOLLOWING_FEED.screenName, style.id)
                }
            }

            override fun onDelete(comment: Comment) {
                handleCommentAction(style, comment)
            }
        })
        builder.onLikeClick {
            viewModel.toggleStyleLike(style.id)
            // The like event labels the author as "me" when the signed-in user wrote the style and
            // "other" otherwise, including when no user is signed in. The style type is lowercased
            // with Locale.ENGLISH so the label does not depend on the device locale.
            eventTracker.track(
                ClickLikeEvent(
                    style.id,
                    if (currentUser != null && currentUser.id == style.author.id) "me" else "other",
                    styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                    currentScreen = ScreenType.FOLLOWING_FEED.screenName
                )
            )
        }
        builder.onCommentClick {
            openCommentDetail(style)
        }
        builder.onShareClick {
            shareStyle(style)
        }
        builder.onCollectClick {
            showCollectionSelectDrawer(style)
            eventTracker.track(ClickCollect(style.id, currentScreen = ScreenType.FOLLOWING_FEED.screenName))
        }
        builder.onLikeCountClick {
            showLikesDialog(style.id)
        }
        builder.onCommentCountClick {
            openCommentDetail(style)
        }
        // Works as a toggle. A tap while a tooltip is shown only dismisses it, and the next tap
        // creates a new one anchored to the tapped view.
        builder.onViewCountClick { view ->
            if (tooltip != null) {
                tooltip?.dismiss(true) { tooltip = null }
                return@onViewCountClick
            }
            tooltip = Tooltip(
                view,
                binding.container,
                "조회수는 본인에게만 보입니다",
                fragmentDipToPxInt(4),
                Tooltip.Placement.TOP
            )
            tooltip?.show(true)
        }
        builder.onVisibilityChanged { visibilityState ->
            if (visibilityState == 0) {
                // Example: for the feed [user, style A, style B], B becoming visible sets
                // scrollPosition to 1 among style cards, while index 2 is stored for dwell.
                // indexOf returns -1 for a missing style, and coerceAtLeast turns that into 0.
                scrollPosition = feedItems.mapNotNull { it.data }
                    .filterIsInstance<BaseStyle>()
                    .indexOf(style)
                    .coerceAtLeast(0)
                // State 0 starts or restarts the timer for this style.
                videoStartTimes[style.id] = index to System.currentTimeMillis()
            } else if (visibilityState == 1) {
                // State 1 stops the timer. The entry is removed before reporting, so a repeated
                // state 1 or a later flushDwellTimes cannot report the same interval twice.
                videoStartTimes[style.id]?.let { (position, startTime) ->
                    videoStartTimes.remove(style.id)
                    trackStyleDwell(startTime, style.id, position)
                }
            }
        }
        builder.videoActionListener(object : VideoActionListener {
            override fun onVideoClicked(video: Video) {
                eventTracker.track(
                    PlayVideo(video.id, style.id, if (style.advertisement != null) "advertisement" else "style")
                )
            }

            override fun onVideoPlayClicked(video: Video) {
                eventTracker.track(
                    CompleteWatchingVideoEvent(
                        video.id,
                        style.id,
                        if (style.advertisement != null) "advertisement" else "style"
                    )
                )
            }

            override fun onVideoDeleteClicked(video: Video) {
                eventTracker.track(
                    ViewVideoCard(video.id, style.id, if (style.advertisement != null) "advertisement" else "style")
                )
            }

            override fun onVideoPositionChanged(video: Video, seconds: Int) {
                // Watching progress is reported only when the position reaches exactly 5 or 15
                // seconds.
                if (seconds == 5 || seconds == 15) {
                    eventTracker.track(
                        WatchingVideoEvent(
                            video.id,
                            style.id,
                            if (style.advertisement != null) "advertisement" else "style",
                            seconds
                        )
                    )
                }
            }
        })
        // Goods impressions use the style type passed by the card: review styles send the review
        // event, all others the positional goods event.
        builder.onGoodsImpression { styleId, goodsId, styleType, position ->
            if (styleType == BaseContent.ContentType.REVIEW) {
                eventTracker.track(
                    ViewReviewGoodsButton(
                        goodsID = goodsId,
                        styleID = styleId,
                        referrer = ScreenType.FOLLOWING_FEED.screenName
                    )
                )
            } else {
                eventTracker.track(
                    ViewGoodsButton(
                        goodsID = goodsId,
                        styleID = styleId,
                        position = position,
                        referrer = ScreenType.FOLLOWING_FEED.screenName
                    )
                )
            }
        }
        builder.onBodySpecInfoImpression {
            eventTracker.track(ViewUploaderBodySpecInfo(style.id, ScreenType.FOLLOWING_FEED.screenName))
        }
        builder.onBodySpecInfoClick {
            eventTracker.track(ClickUploaderBodySpecInfo(style.id, ScreenType.FOLLOWING_FEED.screenName))
        }
        builder.onBound {
            // The card at guideIndex sets the view model's refreshing flag to true when it is
            // bound.
            if (index == guideIndex) {
                viewModel.setRefreshing(true)
            }
        }
        // The model is built with the application instance and added to the controller currently
        // building.
        builder.build(torteFenApp).addTo(this)
    }

    /**
     * Reports every running timer with its stored position and start time, then empties the map so
     * nothing is reported again on the next visibility change.
     */
    private fun flushDwellTimes() {
        videoStartTimes.forEach { (styleId, pair) ->
            trackStyleDwell(pair.second, styleId, pair.first)
        }
        videoStartTimes.clear()
    }


    private fun getItemAspectRatio(component: FeedComponent): Float {
        val context = context ?: return 1f
        return when (component) {
            is User, is Brand -> 3.7f
            is GoodsOverviewContent -> (context.getScreenWidth() - context.dipToPxInt(12)) / (context.dipToPxInt(140) + context.dipToPxInt(10)).toFloat()
            is RecommendedUserFeedItem -> (context.getScreenWidth() - context.dipToPxInt(12)) / (context.dipToPxInt(140) + context.dipToPxInt(10)).toFloat()
            is HashtagItem -> 3.2f
            else -> 1f
        }
    }

    private fun hasMultipleMedia(style: BaseStyle): Boolean {
        // Null media or a null list counts as zero items, so such a style never counts as
        // multi-media.
        return (style.media?.list?.size ?: 0) > 1
    }

    private fun createPlaceholderDrawable() {
        placeholderDrawable = RoundedBitmapDrawableFactory.create(
            requireContext().resources,
            BitmapFactory.decodeResource(requireContext().resources, R.drawable.img_empty_brandprofile)
        ).apply {
            isCircular = true
        }
    }

    private fun setupViews() {
        // Inside OldFeedsFragment the parent supplies the header, so the toolbar is hidden. As a
        // standalone screen it shows a title and goes back on navigation click.
        if (parentFragment is OldFeedsFragment) {
            binding.toolbar.setGone()
        } else {
            binding.toolbar.apply {
                title = "팔로잉"
                setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
            }.setVisible()
        }


        // Pull-to-refresh sets the view model's refreshing flag to false, then reloads with true.
        // observeFetchRequests stops the spinner.
        binding.refreshLayout.setOnRefreshListener {
            this.viewModel.setRefreshing(false)
            this.viewModel.loadFollowingFeeds(true)
        }

        binding.epoxyRecyclerView.apply {
            setController(epoxyController)
            addOnScrollListener(pagingScrollListener)
            addOnScrollListener(tooltipScrollListener)
            epoxyVisibilityTracker.attach(this)

            // Adds the spacing decoration only if the list has none yet, so running setup again on
            // the same list does not stack the spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(ItemOffsetDecoration(context))
            }

            addOnItemTouchListener(tooltipTouchListener)
        }
    }

    private fun openCommentDetail(
        style: BaseStyle
    ) {
        // Nothing opens when the fragment has no activity. The comment count and the style type
        // string are passed along.
        activity?.also {
            CommentDetailActivity.start(
                it,
                style.id,
                style.author.id,
                style.commentCount,
                ScreenType.FOLLOWING_FEED.screenName,
                style.styleType.toString()
            )
        }
    }

    private fun openStyleEditor(style: BaseStyle) {
        val myUser = userStore.state.currentUser
        // Only the style's author or an admin may edit. && binds tighter than ||, so an admin
        // passes even without authorship, and anyone else returns silently.
        if (!(myUser != null && style.author.id == myUser.id || myUser?.admin == true)) return

        when (style.styleType) {
            BaseContent.ContentType.REVIEW -> {
                // Reviews open the editor through editLauncher and need a numeric style id,
                // because String.toInt throws otherwise. Questions and other styles start their
                // editors for a result with their own request codes.
                editLauncher.launch(
                    ReviewEditorActivity.updateByReviewIdIntent(
                        context = requireContext(),
                        reviewId = style.id.toInt(),
                        previousScreen = ScreenType.FOLLOWING_FEED.screenName
                    )
                )
            }
            BaseContent.ContentType.QUESTION -> EditQuestionActivity.startForResult(
                requireActivity(),
                style,
                ScreenType.FOLLOWING_FEED.screenName,
                103
            )
            else -> EditStyleActivity.startForResult(
                requireActivity(),
                style,
                style.item,
                style.brands,
                style.partnership,
                ScreenType.FOLLOWING_FEED.screenName,
                102
            )
        }
    }

    private fun openHashtagLink(item: HashtagItem) {
        activity?.also {
            Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(item.landingUrl)
                    .buildUpon()
                    .appendQueryParameter("previous_screen", ScreenType.FOLLOWING_FEED.screenName)
                    .build()
            }.also { intent ->
                it.startActivity(intent)
            }
        }
    }

    private fun clearRefreshPending() {
        refreshPending = false
    }

    private fun showCollectionSelectDrawer(style: BaseStyle) {
        CollectionSelectDrawer.newInstance(style).show(childFragmentManager, "Collection Select Drawer")
    }

    private fun handleCommentAction(
        style: BaseStyle,
        comment: Comment
    ) {
        // Returns early when isRunning() is false. Otherwise it reads the user state synchronously
        // and opens the comment detail screen.
        if (!isRunning()) return
        withState(userViewModel) { _ ->
            openCommentDetail(style)
        }
    }

    private fun showStyleMenu(style: BaseStyle) {
        activity?.also {
            // Builds the overflow menu. Returning true from isShareOverridden means this fragment
            // handles sharing itself via shareStyle.
            StyleMenuDialogFragment().also {
                it.setListener(object : StyleMenuDialogFragment.StyleMenuListener {
                    override fun onEdit() {
                        openStyleEditor(style)
                    }
                    override fun onDeleted(position: Int) {
                        viewModel.deleteStyle(style.id)
                    }
                    override fun onFlagChanged(isFlagged: Boolean) {
                        viewModel.setStyleFlagged(style.id, isFlagged)
                    }
                    override fun isShareOverridden(): Boolean {
                        shareStyle(style)
                        return true
                    }
                    override fun onLinkCopied() {
                        eventTracker.track(ClickShareStyleMenuItem(styleId = style.id, referrer = ScreenType.FOLLOWING_FEED.screenName, item = "url_copy"))
                    }

                    override fun onUncollected(position: Int) {
                        // no op
                    }
                })

                // The permalink, the screen, the related collection, the style and the author ids
                // are passed to the dialog as arguments under these keys.
                val data = Bundle().apply {
                    putString("peramlink", style.permalink)
                    putString("CURRENT_SCREEN", ScreenType.FOLLOWING_FEED.screenName)
                    putString("collection_id", style.relatedCollectionId)
                    putString("collection_author_id", style.relatedCollectionAuthorId)
                    putString("style_id", style.id)
                    putString("style_author_id", style.author.id.toString())
                }

                it.arguments = data
            }.show(childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
        }
    }

    private fun shareStyle(style: BaseStyle) {
        // Uses the remote web share landing base when available and a fixed base otherwise. For
        // style id "42" the mobile link is "<base>/styles/42".
        val apiEnvoy = TorteFenApp.instance.remoteUrls?.webShareLandingUrl ?: "https://www.lookbook.example/share"
        val link = "$apiEnvoy/styles/${style.id}"

        // Takes the first Picture among the media, resized to ImageSize.S_200 on both sides. With
        // no picture, or no media, the image URL is empty.
        val imageUrl = style.media?.list?.filterIsInstance<Picture>()?.firstOrNull()
            ?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
            ?: emptyString()

        ShareActivity.start(
            context = requireContext(),
            webUrl = style.permalink,
            mobileShareUrl = link,
            imageUrl = imageUrl,
            title = style.description?.condenseWhitespace()
                ?: emptyString(),
            itemId = style.id,
            screenName = ScreenType.FOLLOWING_FEED.screenName
        )

        eventTracker.track(ClickShareStyleMenuItem(styleId = style.id, referrer = ScreenType.FOLLOWING_FEED.screenName, item = "share"))
    }

    private fun showLikesDialog(styleId: String) {
        activity?.also {
            val dialog = UserDialogFragment()

            dialog.arguments = Bundle().apply {
                // The request path embeds the style id. For id "42" it becomes "anyone/42/likes".
                putString("request_url", String.format("anyone/%1\$s/likes", styleId))
                putString("title", it.getString(R.string.people_who_like))
                putString("CURRENT_SCREEN", ScreenType.FOLLOWING_FEED.screenName)
            }

            // The dialog is shown through the activity's fragment manager rather than
            // childFragmentManager.
            dialog.show(it.supportFragmentManager, "TAG_USER_DIALOG")
        }
    }

    private fun registerAdapterObserver() {
        // Registered in onViewCreated and unregistered in onDestroyView, so each view registers
        // the observer once.
        epoxyController.adapter.registerAdapterDataObserver(adapterDataObserver)
    }

    private fun subscribeUserEvents() {
        // Merges brand follow and unfollow events, user following changes and feed events flagged
        // shouldRefresh. Any emission marks a refresh as pending. Events are delivered on the main
        // thread, where onResume reads the flag.
        disposables3 += Observable.merge(
            Brand.event.filter { it is Brand.Event.BrandFollowed || it is Brand.Event.BrandUnfollowed },
            KUser.event.filter { it is KUser.Event.UserFollowingChanged },
            FeedEvent.stream.filter { it.shouldRefresh }
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { refreshPending = true })
    }

    private fun unregisterAdapterObserver() {
        epoxyController.adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    private fun clearDisposables() {
        disposables3.clear()
    }

    private fun subscribeStyleEvents() {
        // Any StyleEvent triggers a model rebuild. The subscription is tied to the view and ends
        // with it.
        disposeOnDestroyView(
            StyleEvent.stream
                .ofType<StyleEvent>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { epoxyController.requestModelBuild() })
        )
    }

    private fun observeFetchRequests() {
        // UniqueOnly keeps the last fetchRequest value from being delivered again to a recreated
        // view. The skeleton appears for a load only when the spinner is not already showing.
        viewModel.selectSubscribe(FollowingFeedState::fetchRequest, UniqueOnly("fetchRequest")) {
            when {
                it is Loading<*> && !binding.refreshLayout.isRefreshing -> binding.skeletonLayout.setVisible()
                // Success and failure both end loading in the same way: the spinner stops, paging
                // is released and the skeleton hides.
                it is Success<*> || it is Fail<*> -> {
                    binding.refreshLayout.isRefreshing = false
                    pagingScrollListener.onLoadFinished()
                    binding.skeletonLayout.setGone()
                }
            }
        }
    }

    /**
     * Views shorter than 500 ms are dropped. A card seen from t=1000 to t=2200 reports 1200 ms
     * with its feed position.
     */
    private fun trackStyleDwell(startTime: Long, styleId: String, position: Int) {
        val duration = System.currentTimeMillis() - startTime
        if (duration >= 500) {
            eventTracker.track(ConsumeStyleCardEvent(FeedColumnType.ONE_COLUMN, styleId, ScreenType.FOLLOWING_FEED.screenName, duration.toInt(), position))
        }
    }

    // Adds bottom spacing below style cards only
    private class ItemOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * Twenty dp of bottom space below each style card.
         */
        private val bottomSpacing = context.dipToPxInt(20)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Views whose holder is not an EpoxyViewHolder, or whose model is not a
            // StyleCardModel, get zero offsets.
            val viewHolder = parent.getChildViewHolder(view) as? EpoxyViewHolder
            if (viewHolder?.model is StyleCardModel) {
                outRect.set(0, 0, 0, bottomSpacing)
            } else {
                outRect.setEmpty()
            }
        }
    }

    companion object {
        fun newInstance() = FollowingFeedFragment()
    }
}
