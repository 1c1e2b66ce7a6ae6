/*
 * Shows the beauty feed as a two-column Epoxy grid built from BeautyFeedViewModel,
 * StyleReactionsViewModel and UserViewModel state, and hosts the actions its items call back into:
 * comments, editors, collection and overflow menus, and the best-goods ranking block.
 * onViewCreated wires insets, the banner-collapse subject, the recycler view and state
 * subscriptions. onResume starts the initial fetch when the state asks for it and re-emits the
 * collapse flag, while onPause stops reaction observation and flushes trackers. The top banner
 * auto-scrolls every four seconds while expanded, and page changes or a successful fetch push
 * colors taken from the current banner into the shared BannerViewModel.
 */
package com.tortefen.android.feature.feed.beauty

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.config.FeatureChecker
import app.event.EventTracker
import app.user.store.UserStore
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewDurationTracker
import com.tortefen.android.analytics2.VisitBeautyFeed
import com.tortefen.android.binding.BeautyFeedBinding
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel
import com.tortefen.android.feature.feed.shared.banner.BannerCarousel
import com.tortefen.android.feature.feed.shared.banner.BannerViewModel
import com.tortefen.android.feature.main.InsetsHolder
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.RecyclerViewUtils
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.utils.ColorAlphaUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.beauty.BestBeautyGoodsOverviews
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.component.onegridgoods.OneGridRankingGoodsComponentModel
import com.tortefen.ui.designsystem.component.onegridgoods.OneGridRankingGoodsData
import com.tortefen.ui.designsystem.list.compact.ListH48BasicModelGroup2
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.epoxy.getPosition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BeautyFeedFragment : BaseMavericksFragment<BeautyFeedBinding>(BeautyFeedBinding::inflate), Dismissible {

    companion object factory {
        fun create(): BeautyFeedFragment {
            return BeautyFeedFragment()
        }
    }

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var impressionTracker: UserStore

    @Inject
    lateinit var viewTracker: FeatureChecker

    @Inject
    lateinit var consumeStyleCardTracker: ViewDurationTracker

    /**
     * Scoped to this fragment, so feed and reaction state outlive view recreation but not the
     * fragment; userViewModel is shared through the activity.
     */
    internal val beautyFeedViewModel: BeautyFeedViewModel by fragmentViewModel()

    internal val styleReactionsViewModel: StyleReactionsViewModel by fragmentViewModel()

    private val userViewModel: UserViewModel by activityViewModel()

    /**
     * existingViewModel does not create the BannerViewModel; it must already exist in the activity
     * scope before this property is first read.
     */
    private val bannerViewModel: BannerViewModel by existingViewModel()

    /**
     * Attached in setupRecyclerView and detached in onDestroyView; its states are cleared on pause
     * and re-checked on resume so impressions restart cleanly.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    /**
     * Lazy, so the controller is built once per fragment and reused when the view is recreated;
     * spanCount 2 is read back by setupRecyclerView for the grid layout manager.
     */
    private val controller by lazy {
        buildController().apply {
            spanCount = 2
        }
    }

    /**
     * onLoadMore asks the view model for the next page; reset() is called after every finished
     * initial fetch so paging starts over on a fresh list.
     */
    private val scrollListenerHolder = object : EndlessScrollListener() {
        override fun onLoadMore() {
            beautyFeedViewModel.observeStateForMoreContents()
        }
    }

    /**
     * registerForActivityResult has to run while the fragment is being created, which is why all
     * three launchers are field initializers; openStyleEditor picks one by content type.
     */
    private val reviewEditorLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StyleResultCallback(this, this)
    )

    private val questionEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StyleResultForwarder(this, this)
    )

    private val styleEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StyleResultHandler(this, this)
    )

    /**
     * Holds the running auto-scroll subscription so a restart or collapse can dispose it and only
     * one timer ticks at a time.
     */
    private var bannerTimer: Disposable? = null
    /**
     * Starts at false, so subscribers get an expanded state at once; the last value is re-emitted
     * in onResume to replay it.
     */
    internal val bannerCollapsedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Called by Mavericks on state changes; each call asks the controller for a model rebuild.
     */
    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * Guarded because dismiss can be called while no view exists.
     */
    override fun dismiss() {
        if (hasBinding()) {
            RecyclerViewUtils.scrollToTop(binding.epoxyRecyclerView)
        }
    }

    /**
     * Listeners, pending builds and the tracker are released before super, while binding is still
     * reachable; the controller outlives the view and must not build into a destroyed one.
     */
    override fun onDestroyView() {
        binding.epoxyRecyclerView.clearOnScrollListeners()
        controller.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        // Pairs with observeStyleEvents in onResume, so reaction events are only observed while
        // the screen is in front.
        styleReactionsViewModel.disposeAll()
        // The scroll position is recorded before the screen is marked paused.
        appDropoutTracker.recordScreenPosition(ScreenType.BEAUTY_FEED.screenName, scrollListenerHolder.currentPosition())
        appDropoutTracker.pauseScreen(ScreenType.BEAUTY_FEED.screenName)

        consumeStyleCardTracker.reportAll()

        visibilityTracker.clearVisibilityStates()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        styleReactionsViewModel.observeStyleEvents()
        withState(beautyFeedViewModel) {
            // Only fetches when the state reports it should, so returning to the tab does not
            // reload a loaded feed.
            if (it.initialFetchRequest.shouldLoad) {
                beautyFeedViewModel.initialFetch()
            }
        }
        // updateBannerColors ignores calls before the fragment is resumed, so re-emitting the
        // current collapse value here applies its colors and restarts or cancels the timer.
        if (isResumed) {
            bannerCollapsedSubject.value?.also { collapsed ->
                bannerCollapsedSubject.onNext(collapsed)
            }
        }

        visibilityTracker.requestVisibilityCheck()

        appDropoutTracker.resumeScreen(ScreenType.BEAUTY_FEED.screenName)
        // The parent's current sub-tab is read as the previous screen before it is overwritten
        // with this screen's name; swapping these lines would always report this screen.
        eventTracker.track(VisitBeautyFeed((parentFragment as? OldFeedsFragment)?.currentSubTab))
        (parentFragment as? OldFeedsFragment)?.currentSubTab = ScreenType.BEAUTY_FEED.screenName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        consumeStyleCardTracker.currentScreen = ScreenType.BEAUTY_FEED.screenName
        consumeStyleCardTracker.cardViewType = FeedColumnType.TWO_COLUMN

        // Keeps the top background 56dp plus the status inset tall; with a density of 3 and a 72px
        // inset that is 168 + 72 = 240px.
        InsetsHolder.insetsSubject.subscribeBy(onNext = { insets ->
            binding.topBackground.layoutParams.height = fragmentDipToPxInt(56) + insets.top
        }).disposeOnDestroyView()

        // Fires at once with the current value; during onViewCreated the color update is skipped
        // as not yet resumed, but the timer can already start.
        bannerCollapsedSubject.subscribeBy(onNext = { collapsed ->
            updateBannerColors(collapsed)

            if (collapsed) {
                cancelBannerTimer()
            } else {
                startBannerAutoScroll()
            }
        }).disposeOnDestroyView()

        setupRecyclerView()

        subscribeViewModel()
    }

    /**
     * The controller rebuilds from the combined state of the three view models, with
     * FeedModelBuilder producing the models.
     */
    private fun buildController(): MvRxEpoxyController {
        return simpleController(
            beautyFeedViewModel,
            styleReactionsViewModel,
            userViewModel,
            FeedModelBuilder(this)
        )
    }

    private fun setupRecyclerView() {
        binding.epoxyRecyclerView.run {
            val gridLayoutManager = GridLayoutManager(context, controller.spanCount)
                .also {
                    // Span sizes come from the controller so individual models can span both
                    // columns.
                    it.spanSizeLookup = controller.spanSizeLookup
                }
            layoutManager = gridLayoutManager

            // Preloads images up to 6 items ahead, only for Card2Grid30to37StyleModel cards, with
            // the request built by RoundedThumbnailRequest; load errors go to eventTracker.
            addGlidePreloader(
                Glide.with(this@BeautyFeedFragment),
                6,
                { _, error ->
                    eventTracker.trackError(error)
                },
                EpoxyModelPreloader.with(
                    emptyList(),
                    Card2Grid30to37StyleModel::class.java,
                    ViewToPreloadHolder,
                    NoOpEpoxyCallback,
                    PreloadRequestWrapper { requestManager, model, viewData -> RoundedThumbnailRequest(this)(requestManager, model as Card2Grid30to37StyleModel, viewData as ViewData<out ViewMetadata>) }
                )
            )

            addOnScrollListener(scrollListenerHolder)
            setController(controller)

            visibilityTracker.attach(this)
        }

        binding.refreshLayout.setOnRefreshListener {
            // A forced fetch ignores shouldLoad; the refresh spinner is stopped by the
            // initialFetchRequest subscription on success or failure.
            beautyFeedViewModel.initialFetch(force = true)
        }
    }

    internal fun openComments(style: BaseStyle) {
        // Does nothing when the fragment is detached from an activity.
        activity?.also {
            CommentDetailActivity.start(
                it,
                style.id,
                style.author.id,
                style.commentCount,
                ScreenType.BEAUTY_FEED.screenName,
                style.styleType.toString()
            )
        }
    }

    internal fun openStyleEditor(style: BaseStyle) {
        when {
            activity == null -> null

            // Review editing needs a numeric id: "123" launches the editor with 123, while a
            // non-numeric id gives null and nothing opens.
            style.styleType == BaseContent.ContentType.REVIEW -> style.id
                .toIntOrNull()
                ?.also {
                    reviewEditorLauncher.launch(
                        ReviewEditorActivity.createByOptionIdIntent(
                            requireContext(),
                            it,
                            previousScreen = ScreenType.BEAUTY_FEED.screenName
                        )
                    )
                }

            // Questions and all other styles both open EditStyleActivity, but only the other
            // styles pass brand tags and they use a different result launcher.
            style.styleType == BaseContent.ContentType.QUESTION -> style
                .also {
                    questionEditLauncher.launch(
                        EditStyleActivity.createIntent(
                            requireActivity(),
                            it,
                            it.item,
                            previousScreen = ScreenType.BEAUTY_FEED.screenName
                        )
                    )
                }

            else -> style
                .also {
                    styleEditLauncher.launch(
                        EditStyleActivity.createIntent(
                            requireActivity(),
                            it,
                            it.item,
                            brandTags = it.brands,
                            previousScreen = ScreenType.BEAUTY_FEED.screenName
                        )
                    )
                }
        }
    }

    internal fun openCollectionSelect(style: BaseStyle) {
        CollectionSelectDrawer.newInstance(style)
            .show(childFragmentManager, "collection select drawer")
    }

    internal fun showOverflowMenu(style: BaseStyle) {
        activity?.run {
            StyleMenuDialogFragment().also {
                // The listener gets the dialog, this fragment and the style; the bundle passes the
                // style's link, ids and collection context to the dialog.
                it.setListener(StyleMenuListener(it, this@BeautyFeedFragment, style))
                it.arguments = Bundle().apply {
                    putString("peramlink", style.permalink)
                    putString("CURRENT_SCREEN", ScreenType.BEAUTY_FEED.screenName)
                    putString("collection_id", style.relatedCollectionId)
                    putString("collection_author_id", style.relatedCollectionAuthorId)
                    putString("style_id", style.id)
                    putString("style_author_id", style.author.id.toString())
                }
            }.show(childFragmentManager, "overflow menu dialog")
        }
    }

    /**
     * Adds one vertical group holding a title row and a ranking component to modelGroup; with no
     * items nothing is added.
     */
    internal fun buildBestBeautyGoods(modelGroup: EpoxyController, context: Context, bestBeautyGoods: BestBeautyGoodsOverviews) {
        if (bestBeautyGoods.items.isEmpty()) {
            return
        }

        val goodsData = OneGridRankingGoodsData(
            title = bestBeautyGoods.title,
            tabs = bestBeautyGoods.items.map {
                // Each item becomes a Category tab whose id is the category id as a string, so
                // category 7 gives tab id "7".
                OneGridRankingGoodsData.Section.Category(
                    id = it.category.id.toString(),
                    label = it.category.displayName,
                    goods = it.data,
                )
            }
        )

        val component = GroupModel_(R.layout.epoxy_group_linear).apply {
            // The title is part of the id so a different title yields a different model id.
            id("best beauty goods", goodsData.title)

            // The single title model is wrapped in a one-item ListH48BasicModelGroup2 with its own
            // id before joining the outer group.
            val titleModel = ListH48LeftTextTextModel().apply {
                id("best beauty goods title")
                label(bestBeautyGoods.title)
            }.run { listOf(this) }
                .run { ListH48BasicModelGroup2(this) }
                .apply { id("best beauty goods title group") }

            add(titleModel)

            val goodsModel = OneGridRankingGoodsComponentModel().apply {
                id("best beauty goods 1grid contents")
                oneGridRankingGoodsData(goodsData)
                onGoodsClick {
                    GoodsDetailActivity.launch(context, it, ScreenType.BEAUTY_FEED.screenName)
                }
                onSeeMoreButtonClick {
                    // Only Category sections carry the id used for the bundle link; other section
                    // types ignore the click.
                    if (it is OneGridRankingGoodsData.Section.Category) {
                        // The tab's category id becomes the last path segment of the bundle link.
                        IntentHelpers.openUrl(requireContext(), "stsh://goods-bundle/${it.id}", sourceScreen = ScreenType.BEAUTY_FEED.screenName)
                    }
                }
            }

            add(goodsModel)
        }

        modelGroup.add(component)
    }

    private fun findTopBannerCarousel(): BannerCarousel? {
        // The string must match the id given to the carousel model when it is built, or no
        // position is found.
        val bannerCarouselPosition = binding.epoxyRecyclerView.getPosition("beauty feed top banner carousel")
        if (bannerCarouselPosition != null) {
            // Assumes the carousel item's root is a ConstraintLayout whose second child is a
            // CardView wrapping the BannerCarousel; if that item layout changes or the item is not
            // laid out, no carousel is returned.
            val child = (binding.epoxyRecyclerView.layoutManager as GridLayoutManager)
                .findViewByPosition(bannerCarouselPosition) as? ConstraintLayout

            return ((child
                ?.getChildAt(1) as? CardView)
                ?.getChildAt(0) as? BannerCarousel)
        } else {
            return null
        }
    }

    internal fun startBannerAutoScroll() {
        withState(beautyFeedViewModel) {
            // With zero or one banner there is nothing to scroll, so no timer starts.
            if (it.topBanners.size <= 1) {
                return@withState
            }

            // The previous timer is disposed first so repeated calls never leave two timers
            // running.
            bannerTimer?.dispose()
            // Ticks every 4 seconds on the computation scheduler and is handled on the main
            // thread; if the carousel is off screen a tick does nothing.
            bannerTimer = Observable.interval(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    findTopBannerCarousel()?.apply {
                        // Moves to the next page; starts over at 0 without a position or at Int.MAX_VALUE
                        val targetPosition = currentPosition?.toInt()?.takeIf { it != Int.MAX_VALUE }?.let { it + 1 } ?: 0
                        // Position 5 goes to 6, and a missing position goes to 0.
                        currentPosition = targetPosition
                        scrollToPosition(targetPosition)

                        // The raw page is converted with getRealPosition before being stored as
                        // the selected banner index, which then triggers the recolor subscription.
                        beautyFeedViewModel.setSelectedIndex(getRealPosition(targetPosition))
                    }
                })
                .disposeOnDestroyView()
        }
    }

    internal fun cancelBannerTimer() {
        // The disposed subscription stays referenced; a later startBannerAutoScroll disposes it
        // again without effect before replacing it.
        bannerTimer?.dispose()
    }

    private fun subscribeViewModel() {
        // UniqueOnly keeps an already handled value from being delivered again when the view
        // lifecycle restarts.
        beautyFeedViewModel.onEach(
            BeautyFeedState::initialFetchRequest,
            UniqueOnly("initialFetchRequest")
        ) { initialFetchRequest ->
            if (initialFetchRequest is Success) {
                binding.refreshLayout.isRefreshing = false
                scrollListenerHolder.reset()
                updateBannerColors(bannerCollapsedSubject.value ?: false)
            } else if (initialFetchRequest is Fail) {
                binding.refreshLayout.isRefreshing = false
                scrollListenerHolder.reset()
            }
        }

        beautyFeedViewModel.onEach(
            BeautyFeedState::contents,
            UniqueOnly("contents")
        ) { contents: List<BaseContent> ->
            contents.filterIsInstance<BaseStyle>()
                .takeIf {
                    it.isNotEmpty()
                }
                ?.apply { styleReactionsViewModel.addStyleList(this) }
        }

        beautyFeedViewModel.onEach(
            BeautyFeedState::currentTopBannerPosition,
            UniqueOnly("currentTopBannerPosition")
        ) {
            // Banner page changes recolor with the current collapse value, defaulting to expanded.
            updateBannerColors(bannerCollapsedSubject.value ?: false)
        }
    }

    private fun updateBannerColors(collapsed: Boolean) {
        // Colors are only pushed while resumed; onResume replays the collapse value to catch up.
        if (!isResumed) {
            return
        }

        withState(beautyFeedViewModel) { state ->
            val banner = state.topBanners.getOrNull(state.currentTopBannerPosition)
            if (banner != null && !collapsed) {
                // The banner's own text and background colors are used, with unselected text and
                // the tab line drawn from the text color at 0.7 and 0.3 alpha.
                val textColor = Color.parseColor(banner.textColor)
                val backgroundColor = Color.parseColor(banner.backgroundColor)

                bannerViewModel.update(
                    backgroundColor = backgroundColor,
                    defaultTextColor = ColorAlphaUtils.withAlpha(textColor, 0.7f),
                    selectedTextColor = textColor,
                    tabLineColor = ColorAlphaUtils.withAlpha(textColor, 0.3f),
                    isCollapsed = false,
                )
            } else {
                // Reached only when there is no banner or the banner is collapsed, so isCollapsed
                // is always true here; nothing is updated without a context.
                context?.run {
                    bannerViewModel.update(
                        backgroundColor = Color.WHITE,
                        defaultTextColor = ContextCompat.getColor(this, R.color.gray_60),
                        selectedTextColor = ContextCompat.getColor(this, R.color.gray_100),
                        tabLineColor = ContextCompat.getColor(this, R.color.gray_10),
                        isCollapsed = banner == null || collapsed,
                    )
                }
            }
        }
    }
}
