/*
 * Shows the beauty feed as a two-column Epoxy grid of style cards and best-goods ranking groups,
 * built from `BeautyFeedViewModel` state. `onResume` calls `fetch()`, and each state change
 * reaches `invalidate`, which rebuilds models through the controller. Scrolling near the end asks
 * the view model for more contents. `subscribeViewModel` ends the refresh spinner and the
 * endless-scroll load once a fetch settles. Card buttons open comments, the collection drawer or
 * an overflow menu, whose edit action starts one of three editor launchers. Each launcher forces a
 * refetch when it returns `RESULT_OK`.
 */
package com.tortefen.android.feature.feed.beauty

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.BeautyFeedBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.analytics2.ViewDurationTracker
import com.tortefen.android.analytics2.VisitBeautyFeed
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.feature.feed.getDisplayDescription
import com.tortefen.android.feature.feed.getDisplayNickname
import com.tortefen.android.feature.feed.getStyleThumbnailUrl
import com.tortefen.common.image.ImageSize
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.common.util.RecyclerViewUtils
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.network.model.BaseContent.ContentType
import com.tortefen.network.model.feed.beauty.BestBeautyGoodsOverviews
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.component.onegridgoods.OneGridRankingGoodsComponentModel
import com.tortefen.ui.designsystem.component.onegridgoods.OneGridRankingGoodsData
import com.tortefen.ui.designsystem.list.compact.ListH48BasicModelGroup2
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import app.user.store.UserStore
import app.config.FeatureChecker
import app.event.EventTracker
import javax.inject.Inject

class OldBeautyFeedFragment : BaseMavericksFragment<BeautyFeedBinding>(BeautyFeedBinding::inflate), Dismissible {

    /**
     * The controller reads state from all three view models, and all three are scoped to this
     * fragment.
     */
    private val beautyFeedViewModel: BeautyFeedViewModel by fragmentViewModel()

    private val styleReactionsViewModel: StyleReactionsViewModel by fragmentViewModel()

    private val userViewModel: UserViewModel by fragmentViewModel()

    /**
     * Attached to the recycler in `setupRecyclerView` and detached in `onDestroyView`. `onResume`
     * asks it to recheck visibility.
     */
    private val wrapper = EpoxyVisibilityTracker()

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var featureChecker: FeatureChecker

    /**
     * Configured with screen and column type in `onViewCreated`, then flushed with `reportAll` on
     * every pause.
     */
    @Inject
    lateinit var consumeStyleCardTracker: ViewDurationTracker

    /**
     * Created on first access, which is `setupRecyclerView`. That method reads back the span count
     * of 2 and the `spanSizeLookup` for its `GridLayoutManager`.
     */
    private val controller by lazy {
        createController().apply { setSpanCount(2) }
    }

    /**
     * When the scroll nears the end, it asks the view model for the next page.
     * `subscribeViewModel` calls `onLoadFinished` once `fetchRequest` becomes `Success` or `Fail`.
     */
    private val scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            beautyFeedViewModel.observeStateForMoreContents()
        }
    }

    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * they are field initializers. A `RESULT_OK` from an editor forces a refetch so the edited
     * style shows up.
     */
    private val reviewEditorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                beautyFeedViewModel.fetch(force = true)
            }
        }

    private val editStyleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                beautyFeedViewModel.fetch(force = true)
            }
        }

    private val defaultEditLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                beautyFeedViewModel.fetch(force = true)
            }
        }

    /**
     * Does nothing once the fragment is detached from its activity. The style type goes along as a
     * string, next to this screen's name.
     */
    private fun openComments(content: BaseStyle) {
        activity?.also { activity ->
            CommentDetailActivity.start(
                activity,
                content.id,
                content.author.id,
                content.commentCount,
                ScreenType.BEAUTY_FEED.screenName,
                content.styleType.toString()
            )
        }
    }

    /**
     * Editor choice depends on `styleType`. `REVIEW` needs an integer id, so an id such as "abc"
     * makes `toIntOrNull` return null and nothing opens. `QUESTION` edits without brands, and
     * every other type passes brands too.
     */
    private fun openEditor(content: BaseStyle) {
        val activity = activity ?: return
        when (content.styleType) {
            ContentType.REVIEW -> {
                val optionId = content.id.toIntOrNull() ?: return

                val intent = ReviewEditorActivity
                    .createByOptionIdIntent(requireContext(), optionId, previousScreen = ScreenType.BEAUTY_FEED.screenName)

                reviewEditorLauncher.launch(intent)
            }
            ContentType.QUESTION -> {
                val intent = EditStyleActivity.createIntent(activity, content, content.item, previousScreen = ScreenType.BEAUTY_FEED.screenName)
                editStyleLauncher.launch(intent)
            }
            else -> {
                val intent =
                    EditStyleActivity.createIntent(activity, content, content.item, content.brands, previousScreen = ScreenType.BEAUTY_FEED.screenName)
                defaultEditLauncher.launch(intent)
            }
        }
    }

    private fun openCollectionSelect(style: BaseStyle) {
        CollectionSelectDrawer.newInstance(style)
            .show(childFragmentManager, "collection select drawer")
    }

    /**
     * Of the menu callbacks, only `onEdit` acts: it closes the dialog first, then opens the editor
     * for the same style.
     */
    private fun showOverflowMenu(style: BaseStyle) {
        if (activity == null) {
            return
        }

        val dialog = StyleMenuDialogFragment().apply {
            setListener(
                object : StyleMenuDialogFragment.NoOpListener() {
                    override fun onFlagChanged(isFlagged: Boolean) {}
                    override fun onDeleted(position: Int) {}
                    override fun onUncollected(position: Int) {}
                    override fun onEdit() {
                        this@apply.dismiss()
                        openEditor(style)
                    }
                }
            )
        }

        // The dialog receives these argument keys exactly as spelled here. The author id is
        // converted to a string.
        val bundle = Bundle().apply {
            putString("peramlink", style.permalink)
            putString("CURRENT_SCREEN", ScreenType.BEAUTY_FEED.screenName)
            putString("collection_id", style.relatedCollectionId)
            putString("collection_author_id", style.relatedCollectionAuthorId)
            putString("style_id", style.id)
            putString("style_author_id", style.author.id.toString())
        }
        dialog.arguments = bundle

        dialog.show(childFragmentManager, "overflow menu dialog")
    }

    /**
     * Called after state changes. It only schedules a model rebuild, and `createController`'s
     * lambda then reads the current states.
     */
    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * Scrolls only while a view binding exists, so calling this without a view does nothing.
     */
    override fun dismiss() {
        if (hasBinding()) {
            RecyclerViewUtils.scrollToTop(binding.epoxyRecyclerView)
        }
    }

    /**
     * A section list with no items adds nothing at all, rather than a title row above an empty
     * grid.
     */
    private fun addBestGoodsGroup(
        models: ModelCollector,
        context: Context,
        item: BestBeautyGoodsOverviews
    ) {
        if (item.items.isEmpty()) {
            return
        }

        addBestGoodsGroupItems(models, context, item)
    }

    private fun addBestGoodsGroupItems(
        models: ModelCollector,
        context: Context,
        item: BestBeautyGoodsOverviews
    ) {
        // Each section becomes one tab: the category id as a string, its display name, and the
        // section's goods.
        val goodsData = OneGridRankingGoodsData(
            title = item.title,
            tabs = item.items.map { section ->
                OneGridRankingGoodsData.Section.Category(
                    id = section.category.id.toString(),
                    label = section.category.displayName,
                    goods = section.data
                )
            }
        )

        val group = GroupModel_(R.layout.epoxy_group_linear).apply {
            // The title is part of the id, so groups with different titles get distinct Epoxy ids.
            id("best beauty goods", goodsData.title)

            add(
                ListH48BasicModelGroup2(
                    listOf(
                        ListH48LeftTextTextModel().apply {
                            id("best beauty goods title")
                            label(item.title)
                        }
                    )
                ).apply {
                    id("best beauty goods title group")
                }
            )

            add(
                OneGridRankingGoodsComponentModel().apply {
                    id("best beauty goods 1grid contents")
                    oneGridRankingGoodsData(goodsData)
                    onGoodsClick { goodsId ->
                        GoodsDetailActivity.launch(context, goodsId = goodsId, previousScreen = ScreenType.BEAUTY_FEED.screenName)
                    }
                    // Only `Category` sections are handled; any other section type is ignored. The
                    // goods-bundle deep link is built from the tab's category id.
                    onSeeMoreButtonClick { section ->
                        val category = section as? OneGridRankingGoodsData.Section.Category ?: return@onSeeMoreButtonClick
                        IntentHelpers.openUrl(
                            requireContext(),
                            "stsh://goods-bundle/${category.id}",
                            sourceScreen = ScreenType.BEAUTY_FEED.screenName
                        )
                    }
                }
            )
        }
        models.add(group)
    }

    /**
     * Runs before `super` while the binding is still valid. It removes scroll listeners, drops any
     * queued model build and detaches the visibility tracker from the recycler.
     */
    override fun onDestroyView() {
        binding.epoxyRecyclerView.clearOnScrollListeners()
        controller.cancelPendingModelBuild()
        wrapper.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    /**
     * Stops the reaction observation begun in `onResume`. It records the scroll offset before
     * pausing the dropout timer and flushes card view durations.
     */
    override fun onPause() {
        styleReactionsViewModel.disposeAll()
        appDropoutTracker.recordScrollY(ScreenType.BEAUTY_FEED.screenName, binding.epoxyRecyclerView.computeVerticalScrollOffset())
        appDropoutTracker.pauseScreen(ScreenType.BEAUTY_FEED.screenName)
        consumeStyleCardTracker.reportAll()
        super.onPause()
    }

    /**
     * The non-forced `fetch()` runs on every resume. `VisitBeautyFeed` is tracked with the
     * parent's previous sub-tab before that field is overwritten with this screen. Swapping the
     * two steps would always report the beauty feed as its own previous tab.
     */
    override fun onResume() {
        super.onResume()
        styleReactionsViewModel.observeStyleEvents()
        beautyFeedViewModel.fetch()
        wrapper.requestVisibilityCheck()
        appDropoutTracker.resumeScreen(ScreenType.BEAUTY_FEED.screenName)
        val oldFeedsFragment = parentFragment as? OldFeedsFragment
        eventTracker.track(VisitBeautyFeed(oldFeedsFragment?.currentSubTab))
        (parentFragment as? OldFeedsFragment)?.currentSubTab = ScreenType.BEAUTY_FEED.screenName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the recycler exists, so the card-duration tracker already knows its screen
        // and column layout.
        consumeStyleCardTracker.currentScreen = ScreenType.BEAUTY_FEED.screenName
        consumeStyleCardTracker.cardViewType = FeedColumnType.TWO_COLUMN

        setupRecyclerView()
        subscribeViewModel()
    }

    private fun setupRecyclerView() {
        binding.epoxyRecyclerView.apply {
            layoutManager = GridLayoutManager(
                context,
                controller.spanCount
            ).apply {
                // Lets the controller decide how many of the two columns each model spans.
                spanSizeLookup = controller.spanSizeLookup
            }

            // Preloads card images up to 6 items ahead of the visible range
            addGlidePreloader(
                Glide.with(this@OldBeautyFeedFragment),
                6,
                { _, err -> eventTracker.trackError(err) },
                glidePreloader<Card2Grid30to37StyleModel> { requestManager, model, _ ->
                    requestManager.load(model.styleImageUrl)
                }
            )
            // Loads the next page near the end of the list. The controller is then attached, and
            // visibility tracking starts last.
            addOnScrollListener(scrollListener)
            setController(controller)
            wrapper.attach(this)
        }

        // Pull-to-refresh always forces a fetch. The spinner is cleared in `subscribeViewModel`
        // when the request settles.
        binding.refreshLayout.setOnRefreshListener { beautyFeedViewModel.fetch(force = true) }
    }

    private fun subscribeViewModel() {
        // `UniqueOnly` keeps an already-delivered value from being redelivered to this callback.
        // `Loading` and `Uninitialized` are ignored.
        beautyFeedViewModel.onEach(BeautyFeedState::fetchRequest, UniqueOnly("fetchRequest")) {
            when (it) {
                is Success,
                is Fail -> {
                    binding.refreshLayout.isRefreshing = false
                    scrollListener.onLoadFinished()
                }
                else -> {}
            }
        }

        // Only `BaseStyle` items are registered with the reactions view model, and a list with no
        // styles is skipped.
        beautyFeedViewModel.onEach(BeautyFeedState::contents, UniqueOnly("contents")) {
            val styleList = it.filterIsInstance<BaseStyle>()

            if (styleList.isEmpty()) {
                return@onEach
            }

            styleReactionsViewModel.addStyleList(styleList)
        }
    }

    /**
     * Walks `contents` in order: a goods overview becomes a group, a style becomes a card, and any
     * other type adds no model.
     */
    private fun createController() = simpleController(
        beautyFeedViewModel,
        styleReactionsViewModel,
        userViewModel
    ) { state, styleReactionsState, userState ->
        state.contents.forEach { content ->
            when (content) {
                is BestBeautyGoodsOverviews -> addBestGoodsGroup(this, requireContext(), content)
                is BaseStyle -> add(
                    Card2Grid30to37StyleModel().apply {
                        // Keying by content id lets Epoxy match the same card across rebuilds. The
                        // thumbnail is requested at `S_200` pixel size.
                        id(content.id)
                        setStyleImageUrl(content.getStyleThumbnailUrl(ImageSize.S_200.pixelSize)).setNickname(content.getDisplayNickname()).setDescription(content.getDisplayDescription())
                        // Null preview comments become an empty list.
                        setPreviewComments(content.previewComments.orEmpty()).setLikeCount(content.likeCount).setCommentCount(content.commentCount).setCollectCount(content.collectCount)
                        setClickComment { openComments(content) }
                        setClickCollect { openCollectionSelect(content) }
                        setClickMoreButton { showOverflowMenu(content) }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets all its data from its view models.
         */
        fun newInstance() = OldBeautyFeedFragment()
    }
}
