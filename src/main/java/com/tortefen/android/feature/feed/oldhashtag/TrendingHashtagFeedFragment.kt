/*
 * Shows a grid of styles in the trending tab for one hashtag keyword, and lets the user like,
 * collect, edit, delete and share each card. onCreate reads the keyword from the arguments, and an
 * activity-scoped TrendingHashtagViewModel loads pages when actions are dispatched to it. Its
 * view-data subscription pushes each list into the Epoxy controller, and the fragment-scoped
 * StyleReactionsViewModel keeps the like state of the loaded styles. Card callbacks open a
 * collection drawer or an overflow menu; menu choices launch editors, dispatch deletes or start
 * sharing, and edit results return as UpdateStyle actions. Lifecycle hooks pause and resume
 * reaction observation and visibility tracking, and record the scroll position on pause.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureChecker
import app.event.EventTracker
import app.user.store.UserStore
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.analytics2.VisitHashtagFeedTrendingTabEvent
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.FragmentHashtagFeedTrendingBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagFeedState
import com.tortefen.android.feature.feed.oldhashtag.epoxy.TrendingHashtagFeedController
import com.tortefen.android.feature.feed.oldhashtag.epoxy.TrendingStyleCardModelView
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.emptyString
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.widgets.showFragmentTextToast
import com.tortefen.ui.widgets.showFragmentToast
import javax.inject.Inject

class TrendingHashtagFeedFragment :
    BaseMavericksFragment<FragmentHashtagFeedTrendingBinding>(FragmentHashtagFeedTrendingBinding::inflate) {

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analyticsSender: FeatureChecker

    /**
     * The screen name of the trending tab. It goes into every tracked event, every editor intent
     * and the recorded dropout position.
     */
    private val screenName = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName

    /**
     * Mavericks scopes this to the fragment. Because it is a Mavericks view model, its state
     * changes drive invalidate.
     */
    private val styleReactionsViewModel: StyleReactionsViewModel by fragmentViewModel()

    /**
     * Built from the activity's ViewModelProvider, so each fragment of the same activity that asks
     * for this class gets the same instance. It is lazy because requireActivity throws before
     * attach.
     */
    private val viewModel: TrendingHashtagViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            koreFactory
        ).get(TrendingHashtagViewModel::class.java) as TrendingHashtagViewModel
    }

    /**
     * Created lazily and kept for the life of the fragment, not just the view, so it survives view
     * recreation. It captures hashtagKeyword when it is built, so it must not be touched before
     * handleArguments has run in onCreate; reading the lateinit keyword earlier would throw.
     */
    private val controller: TrendingHashtagFeedController by lazy {
        TrendingHashtagFeedController(
            eventTracker = eventTracker,
            keywordComponentViewType = remoteConfigManager.keywordComponentViewType,
            user = userStore.state.user,
            onClickCollect = onClickCollectListener@{ style ->
                CollectionSelectDrawer.newInstance(style).show(childFragmentManager, "Collection Select Drawer")

                // Tracked right after the drawer is shown, whether or not the user goes on to pick
                // a collection.
                eventTracker.track(
                    ClickCollect(
                        styleID = style.id,
                        currentScreen = screenName,
                        hashtag = hashtagKeyword,
                    ),
                )
            },
            onClickMore = onClickOverflowMenuListener@{
                showStyleMenu(it)
            },
            hashtagKeyword = hashtagKeyword,
            styleReactionsViewModel = styleReactionsViewModel,
        )
    }

    /**
     * One listener instance is reused across view recreations. That is why setupRecyclerView
     * clears the old scroll listeners before adding this one.
     */
    private val scrollListener: EndlessScrollListener by lazy {
        createRetryListener()
    }

    // The result of the review editor is not handled.
    private val reviewEditorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Question-type edits come back here. A style returned in the result is dispatched as
     * UpdateStyle, and the subscription then answers with STYLE_UPDATED. A result without a style
     * is ignored.
     */
    private val editStyleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val style = readStyleResult(it)
        if (style != null) {
            viewModel.dispatch(TrendingHashtagViewModel.TrendingHashtagAction.UpdateStyle(style))
        }
    }

    /**
     * Handles the edits that carried brand tags. It reacts to the result exactly as
     * editStyleLauncher does.
     */
    private val editStyleWithBrandsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val style = readStyleResult(it)
        if (style != null) {
            viewModel.dispatch(TrendingHashtagViewModel.TrendingHashtagAction.UpdateStyle(style))
        }
    }

    /**
     * One tracker instance is kept for the fragment. It is attached to each new list view in
     * setupRecyclerView and detached in onDestroyView.
     */
    private val visibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * Set only by handleArguments. When the argument is missing or blank, the host activity is
     * finished instead, and the keyword is left empty.
     */
    private lateinit var hashtagKeyword: String

    /**
     * The keyword is read here, before any view exists. This lets the lazy controller and the load
     * in onViewCreated see it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. The subscription must exist before the load is dispatched, or the
        // LOADING and LOAD_COMPLETE states could be missed.
        setupViewState()
        setupRefreshListener()
        setupRecyclerView()

        // A blank keyword means handleArguments already finished the activity, so nothing is
        // requested.
        if (hashtagKeyword.isNotBlank()) {
            loadHashtagFeed()
        }
    }

    /**
     * Reaction subscriptions are dropped and visibility states are cleared while the screen is
     * hidden; onResume restores both.
     */
    override fun onPause() {
        styleReactionsViewModel.disposeAll()
        visibilityTracker.clearVisibilityStates()

        // findLastVisibleItemPosition returns -1 (NO_POSITION) when no item is laid out, so
        // nothing is recorded for an empty list.
        binding.ervFeedListView.layoutManager.let {
            (it as GridLayoutManager).findLastVisibleItemPosition()
                .takeIf { lastItemPosition -> lastItemPosition != -1 }
                ?.let { lastItemPosition ->
                    appDropoutTracker.recordScreenPosition(screenName, lastItemPosition)
                }
        }

        // Sends any consumption timestamps the controller is still holding before the screen
        // leaves the foreground.
        controller.flushConsumeTimestampEvents()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Re-subscribes to the style events that onPause disposed. The visibility check then
        // re-evaluates the cards after their states were cleared.
        styleReactionsViewModel.observeStyleEvents()
        visibilityTracker.requestVisibilityCheck()

        eventTracker.track(VisitHashtagFeedTrendingTabEvent(hashtagKeyword))
    }

    /**
     * The controller outlives the view, so a pending model build is cancelled first. This stops it
     * from building against a view that is being destroyed.
     */
    override fun onDestroyView() {
        controller.cancelPendingModelBuild()
        visibilityTracker.detach(binding.ervFeedListView)
        super.onDestroyView()
    }

    /**
     * Mavericks calls this on state changes. It rebuilds the models from the shared view model's
     * current list, or from an empty list when there is no view data yet.
     */
    override fun invalidate() {
        controller.setData(
            context,
            createCardListener(),
            viewModel.viewData?.trendingHashtagFeeds ?: emptyList(),
        )
    }

    /**
     * A null or blank argument leaves the keyword empty and finishes the host activity. A keyword
     * such as "ootd" is stored unchanged.
     */
    private fun handleArguments() {
        requireArguments().getString(KEY_STRING_HASHTAG_KEYWORD)
            ?.takeIf { it.isNotBlank() }
            ?.let { hashtagKeyword = it } ?: run {
            hashtagKeyword = emptyString()
            requireActivity().finish()
        }
    }

    /**
     * disposeOnDestroyView ties the subscription to the view, so a recreated view subscribes again
     * without old subscriptions piling up.
     */
    private fun setupViewState() {
        disposeOnDestroyView(
            viewModel.subscribeViewData { viewData ->
                when (viewData.state) {
                    // Shows the skeleton only. Cards arrive with a completion state.
                    TrendingHashtagFeedState.TRENDING_HASHTAG_FEED_LOADING -> {
                        binding.sflSkeleton.root.setVisible()
                    }
                    TrendingHashtagFeedState.TRENDING_HASHTAG_FEED_LOAD_COMPLETE -> {
                        // Registers the loaded styles with the reactions view model before the
                        // models are built, so their like state is known. Cards that are not
                        // BaseStyle are skipped.
                        styleReactionsViewModel.addStyleList(
                            viewData.trendingHashtagFeeds.filterIsInstance<BaseStyle>(),
                        )
                        controller.setData(
                            context,
                            createCardListener(),
                            viewData.trendingHashtagFeeds,
                        )

                        // Ends pull-to-refresh and resets the endless-scroll listener, so paging
                        // starts over from the first page.
                        binding.refreshLayout.isRefreshing = false
                        scrollListener.reset()
                        binding.sflSkeleton.root.setGone()
                    }
                    // A later page updates only the cards. The refresh indicator, the paging state
                    // and the skeleton stay as they are.
                    TrendingHashtagFeedState.MORE_TRENDING_HASHTAG_FEED_LOAD_COMPLETE -> {
                        styleReactionsViewModel.addStyleList(
                            viewData.trendingHashtagFeeds.filterIsInstance<BaseStyle>(),
                        )
                        controller.setData(
                            context,
                            createCardListener(),
                            viewData.trendingHashtagFeeds,
                        )
                    }
                    TrendingHashtagFeedState.STYLE_DELETED -> {
                        // Deletion was dispatched from the overflow menu. The view model reports
                        // the outcome through this state and DELETE_STYLE_FAILED.
                        showFragmentTextToast("삭제되었습니다.")
                    }
                    TrendingHashtagFeedState.DELETE_STYLE_FAILED -> {
                        showFragmentToast(R.string.failed)
                    }
                    TrendingHashtagFeedState.STYLE_UPDATED -> {
                        controller.setData(
                            context,
                            createCardListener(),
                            viewData.trendingHashtagFeeds,
                        )
                    }
                    else -> { }
                }
            },
        )
    }

    private fun setupRefreshListener() {
        binding.refreshLayout.setOnRefreshListener {
            // Clears the cards before the reload, so old cards are not shown while the new first
            // page loads.
            controller.clearData()

            viewModel.dispatch(TrendingHashtagViewModel.TrendingHashtagAction.LoadTrendingHashtagFeed(hashtagKeyword))
        }
    }

    private fun setupRecyclerView() {
        binding.ervFeedListView.apply {
            // The span count and span sizes come from the controller. This lets each model decide
            // how many columns it covers.
            layoutManager = GridLayoutManager(
                context,
                controller.spanCount,
            ).apply {
                spanSizeLookup = controller.spanSizeLookup
            }

            // The list view can be given this method again after view recreation; the check keeps
            // the spacing from being added twice.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpacingItemDecoration(context),
                )
            }

            // Item animations are turned off, so rebuilding the models does not animate each
            // changed card.
            itemAnimator = null

            clearOnScrollListeners()

            addOnScrollListener(scrollListener)

            setController(controller)
            visibilityTracker.attach(this)
        }
    }

    private fun loadHashtagFeed() {
        viewModel.dispatch(TrendingHashtagViewModel.TrendingHashtagAction.LoadTrendingHashtagFeed(hashtagKeyword))
    }

    /**
     * Picks the editor by content type: reviews open the review editor, questions open the style
     * editor without brand tags, and every other type opens the style editor with the style's
     * brands. Nothing happens if the fragment has no activity.
     */
    private fun openEditor(style: BaseStyle) {
        activity?.let { activity ->
            when (style.styleType) {
                BaseContent.ContentType.REVIEW -> {
                    // The review editor takes an Int id, so style.id must parse as an Int;
                    // otherwise toInt throws NumberFormatException.
                    reviewEditorLauncher.launch(
                        ReviewEditorActivity.updateByReviewIdIntent(
                            requireContext(),
                            style.id.toInt(),
                            previousScreen = screenName,
                        ),
                    )
                }
                BaseContent.ContentType.QUESTION -> {
                    editStyleLauncher.launch(
                        EditStyleActivity.createIntent(
                            activity = activity,
                            styleCardViewData = style,
                            tagCardViewData = style.item,
                            previousScreen = screenName,
                        ),
                    )
                }
                else -> {
                    editStyleWithBrandsLauncher.launch(
                        EditStyleActivity.createIntent(
                            activity = activity,
                            styleCardViewData = style,
                            tagCardViewData = style.item,
                            brandTags = style.brands,
                            previousScreen = screenName,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Builds the overflow menu for one style. It does nothing when the fragment is detached from
     * its activity.
     */
    private fun showStyleMenu(style: BaseStyle) {
        activity?.let {
            StyleMenuDialogFragment().apply {
                setListener(
                    object : StyleMenuDialogFragment.StyleMenuListener {
                        override fun onEdit() {
                            openEditor(style)
                        }

                        override fun onLinkCopied() {
                            eventTracker.track(
                                ClickShareStyleMenuItem(
                                    styleId = style.id,
                                    currentScreen = screenName,
                                    item = "url_copy",
                                ),
                            )
                        }

                        // The position is not used; the style is deleted by its id.
                        override fun onDeleted(position: Int) {
                            viewModel.dispatch(TrendingHashtagViewModel.TrendingHashtagAction.DeleteStyle(style.id))
                        }

                        override fun onUncollected(position: Int) {
                        }

                        // Mirrors the menu's flag toggle into the reactions view model, so the
                        // card's like state follows it.
                        override fun onFlagChanged(flagged: Boolean) {
                            styleReactionsViewModel.setLiked(style.id, flagged)
                        }

                        // Returning true tells the dialog that sharing has been handled here.
                        override fun isShareOverridden(): Boolean {
                            // The base URL comes from the remote URLs, with a built-in default
                            // when they or the landing URL are null. For a style id "42" the link
                            // becomes the base followed by "/styles/42".
                            val link = (
                                this@TrendingHashtagFeedFragment.application.remoteUrls
                                    ?.webShareLandingUrl
                                    ?: "https://www.web.example/share"
                                )
                                .plus("/styles/")
                                .plus(style.id)
                            val imageSize = ImageSize.S_200
                            // The first picture of the media list is preferred over the style's pictures.
                            val thumbnailImageUrl = style.media?.list
                                ?.filterIsInstance<Picture>()
                                ?.firstOrNull()
                                ?.getResizeUrl(imageSize.size, imageSize.size)
                                ?: style.pictures?.firstOrNull()?.getResizeUrl(imageSize.size, imageSize.size)
                            // The share screen gets an empty image URL when neither the media nor
                            // the pictures hold a usable picture.
                            val thumbnailImageUrlWithDefaultValue = thumbnailImageUrl ?: emptyString()

                            ShareActivity.start(
                                context = requireContext(),
                                webUrl = style.permalink,
                                mobileShareUrl = link,
                                imageUrl = thumbnailImageUrlWithDefaultValue,
                                title = style.description?.condenseWhitespace() ?: emptyString(),
                                itemId = style.id,
                                screenName = screenName,
                            )

                            eventTracker.track(
                                ClickShareStyleMenuItem(
                                    styleId = style.id,
                                    currentScreen = screenName,
                                    item = "share",
                                ),
                            )

                            return true
                        }
                    },
                )
                // These arguments give the dialog the style's identity and its collection context;
                // the author id is converted to a string.
                arguments = Bundle().apply {
                    putString("peramlink", style.permalink)
                    putString("referrer", ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName)
                    putString("collection_id", style.relatedCollectionId)
                    putString("collection_author_id", style.relatedCollectionAuthorId)
                    putString("style_id", style.id)
                    putString("style_author_id", style.author.id.toString())
                }
            }.show(childFragmentManager, "hashtag trending overflow menu")
        }
    }

    /**
     * Returns null when the result has no data intent, or when the extra is missing or is not a
     * BaseStyle. The safe cast keeps it from throwing.
     */
    private fun readStyleResult(result: ActivityResult): BaseStyle? {
        return result.data?.getSerializableExtra("EXTRA_SERIALIZED_STYLE") as? BaseStyle
    }

    private fun createRetryListener(): EndlessScrollListener {
        return object : EndlessScrollListener() {
            /**
             * Asks the view model for the next page. The view model answers with
             * MORE_TRENDING_HASHTAG_FEED_LOAD_COMPLETE.
             */
            override fun onLoadMore() {
                viewModel.dispatch(TrendingHashtagViewModel.TrendingHashtagAction.LoadMoreTrendingHashtagFeed)
            }
        }
    }

    private fun createCardListener(): TrendingStyleCardModelView.CardActionListener {
        return object : TrendingStyleCardModelView.CardActionListener {
            /**
             * Acts only when isLiked is false: it tracks a like event and rebuilds the models.
             * When isLiked is true the callback does nothing.
             */
            override fun onAction(styleId: String, activitySourceName: String, isLiked: Boolean) {
                if (!isLiked) {
                    ClickLikeEvent(
                        styleId,
                        previousScreen = activitySourceName,
                        currentScreen = ScreenType.HASHTAG_FEED_TRENDING_TAB.screenName,
                    ).let {
                        eventTracker.track(it)
                    }

                    // Passes the view model's list as it is, so it can be null when there is no
                    // view data yet.
                    controller.setData(
                        context,
                        createCardListener(),
                        viewModel.viewData?.trendingHashtagFeeds,
                    )
                }
            }
        }
    }

    /**
     * Spaces two-column card grids. Even adapter positions get 12dp on the left and 6dp on the
     * right, and odd positions get the reverse. This makes the middle gap 12dp (6 + 6), the same
     * as the outer edges, with 12dp above and below each card.
     */
    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val sideSpacing = context.dipToPxInt(6)
        private val gapSpacing = context.dipToPxInt(12)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // getChildAdapterPosition returns -1 for a view that is being removed. In Kotlin -1 %
            // 2 is -1, not 0, so such a view takes the odd branch.
            val position = parent.getChildAdapterPosition(view)

            when (view) {
                is Card2Grid30to37Style -> {
                    if (position % 2 == 0) {
                        outRect.set(gapSpacing, gapSpacing, sideSpacing, gapSpacing)
                    } else {
                        outRect.set(sideSpacing, gapSpacing, gapSpacing, gapSpacing)
                    }
                }
                else -> {
                    // Views that are not cards get no offset at all.
                    outRect.setEmpty()
                }
            }
        }
    }

    companion object {
        private const val KEY_STRING_HASHTAG_KEYWORD = "KEY_STRING_HASHTAG_KEYWORD"

        /**
         * Stores the keyword under the key that handleArguments reads. A blank keyword makes the
         * fragment finish its activity in onCreate.
         */
        fun newInstance(hashtagKeyword: String): TrendingHashtagFeedFragment {
            return TrendingHashtagFeedFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_STRING_HASHTAG_KEYWORD, hashtagKeyword)
                }
            }
        }
    }
}
