/*
 * Shows the daily-look feed as a two-column grid of style cards, with an optional banner row above
 * it. Two view models drive an Epoxy controller: one holds the feed and the other the signed-in
 * user, and any state change rebuilds the models. Scrolling near the end loads the next page, and
 * pull-to-refresh forces a reload. Card visibility events record when each card appeared and its
 * position; when a card leaves view or the screen pauses, that time becomes a view-duration event.
 * The furthest position reached goes to the dropout tracker on pause.
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.VisibilityState
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.glidePreloader
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.VisitDailylookFeed
import com.tortefen.android.binding.OldDailylookFeedBinding as FragmentOldDailylookFeedBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController2
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.RecyclerViewUtils
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dip
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.epoxy.skeleton.ShimmerTwoGridFeedModel
import java.util.Locale
import javax.inject.Inject
import app.config.FeatureChecker
import app.event.EventTracker

class OldDailyLookFeedFragment :
    BaseMavericksFragment<FragmentOldDailylookFeedBinding>(FragmentOldDailylookFeedBinding::inflate),
    Dismissible {

    @Inject lateinit var trackingManager: FeatureChecker
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var dropOutTracker: AppDropoutTracker

    /**
     * Feed, banners and fetch status come from here; its state feeds the controller's first
     * argument.
     */
    private val viewModel: DailyLookFeedViewModel by fragmentViewModel()
    /**
     * Supplies the current user, used to decide "me" versus "other" on like events and who may
     * edit a style.
     */
    private val userViewModel: UserViewModel by fragmentViewModel()
    /**
     * Reports card visibility changes to each model's visibility callback; attached in
     * onViewCreated and detached in onDestroyView.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()
    /**
     * Maps a style id to its grid position and the time in milliseconds it became visible. An
     * entry lives until the card turns invisible or the screen pauses. A repeated VISIBLE for the
     * same id overwrites the start time.
     */
    private val impressionStartTimes = mutableMapOf<String, Pair<Int, Long>>()
    /**
     * Highest card index seen visible so far. It only grows, and it is reported to the dropout
     * tracker in onPause.
     */
    private var maxPosition = 0

    /**
     * Built lazily on first use, which comes in onViewCreated when the grid reads its span size
     * lookup.
     */
    private val controller: MvRxEpoxyController by lazy {
        buildController()
    }

    /**
     * Asks the view model for the next page when scrolling nears the end; reset after each
     * finished fetch and on refresh so it can fire again.
     */
    private val scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            viewModel.loadNextPage()
        }
    }

    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // no-op
    }

    // region Dismissible
    override fun dismiss() {
        // Called when the screen is dismissed; does nothing while no view binding exists.
        if (hasBinding()) {
            RecyclerViewUtils.scrollToTop(binding.epoxyRecyclerView)
        }
    }
    // endregion

    override fun invalidate() {
        // Mavericks calls this on state changes, so every change in either view model rebuilds the
        // Epoxy models.
        binding.epoxyRecyclerView.requestModelBuild()
    }

    override fun onDestroyView() {
        // Drops any queued model build and unhooks visibility tracking for the view being
        // destroyed.
        controller.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        // Pausing ends the screen visit. It stores the deepest position reached and reports every
        // card still on screen as a finished impression, and clearing the visibility states lets
        // those cards report VISIBLE again after resume.
        val screenType = ScreenType.DAILYLOOK_FEED
        dropOutTracker.pauseScreen(screenType.screenName)
        dropOutTracker.recordScreenPosition(screenType.screenName, maxPosition)
        flushImpressions()
        visibilityTracker.clearVisibilityStates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadFeedsIfNeeded()
        // The 300 ms delay posts the visibility check after the list has had time to lay out, so
        // cards already on screen start their impression timers.
        binding.epoxyRecyclerView.postDelayed({
            visibilityTracker.requestVisibilityCheck()
        }, 300L)

        val screenType = ScreenType.DAILYLOOK_FEED
        dropOutTracker.resumeScreen(screenType.screenName)

        // The visit event carries the parent's previous sub tab, read before the next line
        // overwrites it with this screen's name; swapping the two lines would always log this
        // screen as the source.
        eventTracker.track(VisitDailylookFeed((parentFragment as? OldFeedsFragment)?.currentSubTab))
        (parentFragment as? OldFeedsFragment)?.currentSubTab = screenType.screenName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh resets the endless scroll state and forces a reload even when data is
        // already present.
        binding.refreshLayout.setOnRefreshListener {
            scrollListener.reset()
            viewModel.loadFeedsIfNeeded(true)
        }

        val epoxyRecyclerView = binding.epoxyRecyclerView
        // Two spans; the controller's lookup decides each model's width, and style cards take one
        // span each.
        epoxyRecyclerView.layoutManager = GridLayoutManager(epoxyRecyclerView.context, 2).apply {
            spanSizeLookup = controller.spanSizeLookup
        }

        // Preloads images for up to 6 upcoming style cards, and any preload error goes to the
        // event tracker.
        epoxyRecyclerView.addGlidePreloader(
            Glide.with(this),
            6,
            { _, e -> eventTracker.trackError(e) },
            glidePreloader { requestManager, epoxyModel: DailylookStyleModel, viewData ->
                DailyLookPreloadRequestBuilder(epoxyRecyclerView).invoke(requestManager, epoxyModel, viewData as ViewData<out ViewMetadata>)
            }
        )

        // Added only when the list has no decoration yet, so setting up the view again does not
        // stack the spacing twice.
        if (epoxyRecyclerView.itemDecorationCount == 0) {
            epoxyRecyclerView.addItemDecoration(GridSpacingDecoration(epoxyRecyclerView.context))
        }
        epoxyRecyclerView.addOnScrollListener(scrollListener)
        epoxyRecyclerView.setController(controller)
        visibilityTracker.attach(epoxyRecyclerView)

        // UniqueOnly with the key "request" limits this to one subscription under that key. Each
        // completed fetch, success or failure, stops the refresh spinner and re-arms the endless
        // scroll.
        viewModel.onEach(DailyLookFeedState::fetchRequest, UniqueOnly("request")) { fetchRequest ->
            if (fetchRequest.complete) {
                binding.refreshLayout.isRefreshing = false
                scrollListener.reset()
            }
        }
    }

    private fun buildController() = simpleController2(
        screen = this,
        viewModel1 = viewModel,
        viewModel2 = userViewModel
    ) { state, userState ->
        if (!binding.refreshLayout.isRefreshing && state.fetchRequest is Loading) {
            add(ShimmerTwoGridFeedModel().apply {
                id("2단 그리드 스켈레톤")
            })
            return@simpleController2
        }

        val banners = state.banners
        if (banners.isNotEmpty()) {
            add(DailylookBannersModel().apply {
                id("dailylook feed banners")
                setBanners(banners)
                // Whenever the banner row becomes fully visible, it logs whichever banner is
                // showing at that moment.
                setOnModelVisibilityStateChangedListener { model, view, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) {
                        view.binding.banner.trackCurrentBanner()
                    }
                }
            })
        }

        val feeds = state.feeds
        feeds.forEachIndexed { index, style ->
            add(DailylookStyleModel().apply {
                // The id combines the style id with a fixed tag, so a card keeps its identity
                // across rebuilds as long as the style id stays the same.
                id(style.id, "StyleCard")
                setStyleImageUrl(
                    style.pictures?.firstOrNull()?.getResizedRatioUrl(ImageSize.S_200.pixelSize)
                )
                setIsBadgeVisible(false)
                setStyleTypeIconResId(badgeIconFor(style))
                setLikeState(style.isLiked)
                setLikeCount(style.likeCount)
                setCollectCount(style.collectCount)
                setCommentCount(style.commentCount)

                setAuthorId(style.author.id)
                // Missing nickname or description falls back to IdUtils.empty() so the card never
                // gets null text.
                setNickname(style.author.nickname ?: IdUtils.empty())
                description(
                    style.description?.condenseWhitespace() ?: IdUtils.empty()
                )
                setPreviewComments(style.previewComments ?: emptyList())
                setCurrentUser(userState.user)

                setClickLike(
                    View.OnClickListener {
                        // The like toggle is sent first, then the current state is read. The like
                        // event is tracked only when the style in that state is not liked, and its
                        // type is "me" when the signed-in user wrote the style.
                        viewModel.toggleLike(style.id)
                        withState(viewModel) { _state ->
                            val currentStyle = _state.feeds.firstOrNull { it.id == style.id }
                            if (currentStyle != null && !currentStyle.isLiked) {
                                val type =
                                    if (userState.user?.id == style.author.id) "me" else "other"
                                val styleType = style.styleType.value.lowercase(Locale.ENGLISH)
                                eventTracker.track(
                                    ClickLikeEvent(
                                        styleId = style.id,
                                        type = type,
                                        styleType = styleType,
                                        currentScreen = ScreenType.DAILYLOOK_FEED.screenName
                                    )
                                )
                            }
                        }
                    }
                )

                setClickComment(
                    View.OnClickListener {
                        CommentDetailActivity.startActivity(
                            requireContext(),
                            styleId = style.id,
                            authorId = style.author.id,
                            commentCount = style.commentCount,
                            currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                            styleType = style.styleType.toString()
                        )
                    }
                )

                setClickCollect(
                    View.OnClickListener {
                        // Opens the collection picker as a child fragment and logs the collect
                        // tap.
                        CollectionSelectDrawer.newInstance(style)
                            .show(childFragmentManager, "Collection Select Drawer")
                        eventTracker.track(
                            ClickCollect(
                                currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                                styleID = style.id
                            )
                        )
                    }
                )

                setClickCard(
                    View.OnClickListener { view ->
                        StyleDetailActivity.start(
                            context = view.context,
                            styleId = style.id,
                            title = ScreenType.DAILYLOOK_FEED.label,
                            previousScreen = ScreenType.DAILYLOOK_FEED.screenName
                        )
                    }
                )

                setClickMoreButton(
                    View.OnClickListener {
                        showOverflowMenu(style)
                    }
                )

                // On VISIBLE the card's index updates maxPosition and starts its impression timer.
                // On INVISIBLE a started timer is removed and turned into a duration event; an
                // INVISIBLE with no timer is ignored.
                onBind { model, parentView, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) {
                        updateMaxPosition(index)
                        impressionStartTimes[style.id] = Pair(index, System.currentTimeMillis())
                    } else if (visibilityState == VisibilityState.INVISIBLE) {
                        val entry = impressionStartTimes[style.id]
                        if (entry != null) {
                            impressionStartTimes.remove(style.id)
                            trackImpressionDuration(entry.second, style.id, entry.first)
                        }
                    }
                }

                // Every style card fills one of the two spans, so cards always pair up side by
                // side.
                spanSizeOverride { totalSpanCount, position, itemCount ->
                    1
                }
            })
        }
    }

    private fun hasProducts(style: BaseStyle) = style.goodsCount > 0

    /**
     * One picture gives false; only two or more count as multiple.
     */
    private fun hasMultiplePictures(style: BaseStyle) = (style.pictures?.size ?: 0) > 1

    private fun hasVideos(style: BaseStyle) = (style.videos?.size ?: 0) > 0

    private fun openEditor(style: BaseStyle) {
        // Returns without doing anything if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        withState(userViewModel) { userState ->
            val isMine = style.author.id == userState.user?.id
            val isAdmin = userState.user?.admin == true
            // Only the author or an admin may edit. Reviews open the review editor through
            // editLauncher with the id converted to Int, and every other type opens the style
            // editor.
            if (isMine || isAdmin) {
                if (style.styleType == BaseContent.ContentType.REVIEW) {
                    editLauncher.launch(
                        ReviewEditorActivity.updateByStyleIdIntent(
                            context = requireContext(),
                            styleId = style.id.toInt(),
                            previousScreen = ScreenType.DAILYLOOK_FEED.screenName
                        )
                    )
                } else {
                    EditStyleActivity.startForResult(
                        activity = activity,
                        styleCardViewData = style,
                        tagCardViewData = style.item,
                        brandTags = style.brands,
                        partnerBrandTag = style.partnership,
                        previousScreen = ScreenType.DAILYLOOK_FEED.screenName,
                        resultCode = 102
                    )
                }
            }
        }
    }

    private fun updateMaxPosition(position: Int) {
        // Keeps the maximum: reaching index 7, then 3, leaves maxPosition at 7.
        if (position > maxPosition) {
            maxPosition = position
        }
    }

    private fun showOverflowMenu(style: BaseStyle) {
        // The menu is not shown while the fragment is detached from an activity.
        activity ?: return
        val menu = StyleMenuDialogFragment()
        menu.setListener(
            object : StyleMenuDialogFragment.StyleMenuListener {
                override fun onFlagChanged(isFlagged: Boolean) {
                    // Flagging and deleting act on this style's id in the view model, not on the
                    // position the menu passes in.
                    viewModel.setStyleFlagged(style.id, isFlagged)
                }

                override fun onDeleted(position: Int) {
                    viewModel.deleteStyle(style.id)
                }

                override fun onUncollected(position: Int) {
                }

                override fun onLinkCopied() {
                    eventTracker.track(
                        ClickShareStyleMenuItem(
                            currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                            styleId = style.id,
                            item = "url_copy"
                        )
                    )
                }

                override fun onEdit() {
                    openEditor(style)
                }

                override fun isShareOverridden(): Boolean {
                    // The share link is the session config's landing URL, or the fixed fallback
                    // when that is missing, followed by "/styles/" and the style id.
                    val shareUrl = "${application.getSessionConfig()?.webShareLandingUrl ?: "https://www.photofeed.example/share"}/styles/${style.id}"
                    // The share image is the first Picture in the media list, else the first entry
                    // of pictures, both resized to an S_200 square; with neither it is
                    // IdUtils.empty().
                    val shareImageUrl =
                            style.media?.list?.filterIsInstance<Picture>()?.firstOrNull()
                                ?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
                                ?: style.pictures?.firstOrNull()
                                    ?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
                                        ?: IdUtils.empty()
                    ShareActivity.start(
                        context = menu.requireContext(),
                        webUrl = style.permalink,
                        mobileShareUrl = shareUrl,
                        imageUrl = shareImageUrl,
                        title = style.description?.condenseWhitespace() ?: IdUtils.empty(),
                        itemId = style.id,
                        screenName = ScreenType.DAILYLOOK_FEED.screenName
                    )
                    eventTracker.track(
                        ClickShareStyleMenuItem(
                            currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                            styleId = style.id,
                            item = "share"
                        )
                    )
                    // Returns true once the share screen has started and the tap has been logged.
                    return true
                }
            }
        )

        // These arguments give the menu the style, its author, its related collection and the
        // current screen name.
        menu.arguments = Bundle().apply {
            putString("peramlink", style.permalink)
            putString("CURRENT_SCREEN", ScreenType.DAILYLOOK_FEED.screenName)
            putString("collection_id", style.relatedCollectionId)
            putString("collection_author_id", style.relatedCollectionAuthorId)
            putString("style_id", style.id)
            putString("style_author_id", style.author.id.toString())
        }
        menu.show(childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
    }

    /**
     * Spaces style cards so the outer edges and the gap between columns are both 12 dp. The left
     * column gets 12 dp left and 6 dp right, and the right column gets 6 dp left and 12 dp right,
     * so the two 6 dp sides meet to form a 12 dp gap. Each card also gets 12 dp on top and nothing
     * below.
     */
    private class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val smallSpacing = context.dipToPxInt(6)
        private val largeSpacing = context.dipToPxInt(12)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Views other than style cards, such as banners and the skeleton, get no offsets at
            // all.
            if (view !is Card2Grid30to37DailylookStyle) {
                outRect.setEmpty()
                return
            }

            val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
            // Without grid layout params the card is spaced as if it were in the right column.
            if (layoutParams != null && layoutParams.spanIndex == 0) {
                outRect.set(largeSpacing, largeSpacing, smallSpacing, 0)
            } else {
                outRect.set(smallSpacing, largeSpacing, largeSpacing, 0)
            }
        }
    }

    private fun trackImpressionDuration(startTime: Long, styleId: String, position: Int) {
        // Impressions shorter than 500 ms are dropped. A card seen at 1000 and hidden at 1400 is
        // skipped, while one hidden at 2200 logs a duration of 1200.
        val duration = System.currentTimeMillis() - startTime
        if (duration < 500) {
            return
        }

        val currentScreen = ScreenType.DAILYLOOK_FEED.screenName
        eventTracker.track(
            ConsumeStyleCardEvent(
                viewType = FeedColumnType.TWO_COLUMN,
                styleId = styleId,
                currentScreen = currentScreen,
                duration = duration.toInt(),
                position = position
            )
        )
    }

    private fun flushImpressions() {
        // Each timer still open when the screen pauses is reported with the pause time as its end,
        // then all timers are cleared so none is counted twice.
        impressionStartTimes.forEach { (styleId, entry) ->
            trackImpressionDuration(entry.second, styleId, entry.first)
        }
        impressionStartTimes.clear()
    }

    @DrawableRes
    private fun badgeIconFor(style: BaseStyle) = when {
        hasVideos(style) -> com.tortefen.android.R.drawable.icon_play_24_solid
        hasProducts(style) -> com.tortefen.android.R.drawable.icon_bag_20_line
        hasMultiplePictures(style) -> com.tortefen.android.R.drawable.icon_photos_20_line
        else -> null
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its data from its view models.
         */
        fun newInstance(): OldDailyLookFeedFragment {
            return OldDailyLookFeedFragment()
        }
    }
}
