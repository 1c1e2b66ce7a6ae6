/*
 * Shows a two-column grid of styles under a filter bar, built by an Epoxy controller from three
 * Mavericks states: the list state shared with a parent fragment, the parent's user state, and
 * this fragment's own reaction state. Any state change reaches invalidate, which rebuilds every
 * model. Scrolling near the end asks the list model for more items. Subscriptions reset that
 * scroll listener after a successful first load, pass loaded styles to the reaction model, and
 * forward the user's body spec to the list model. Card and menu actions open other screens, and
 * two result launchers react to what the editor and settings screens return.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.ReviewListBinding as FragmentReviewListBinding
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.getStyleThumbnailUrl
import com.tortefen.android.feature.feed.getStyleTypeDrawableResId
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel
import com.tortefen.android.feature.shared.design.horizontalDivider
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.feature.shop.goods.detail.review.filterSortBar
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.user.UserState
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.rxSimpleController
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.logError
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.isEven
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.card.card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.epoxy.loadingIndicator
import com.tortefen.ui.epoxy.loadingIndicatorSmall
import com.tortefen.ui.epoxy.simpleText
import com.tortefen.ui.widgets.retryGuide
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import app.event.EventTracker
import java.util.Locale

/**
 * Mavericks calls invalidate after it subscribes to the view models, so models are built only
 * after onViewCreated has attached the controller.
 */
class StylingListFragment : BaseMavericksFragment<FragmentReviewListBinding>(FragmentReviewListBinding::inflate) {

    /**
     * Nothing in this class assigns it. It must be set before any like, collect, share or
     * link-copy handler runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    /**
     * Resolved from a parent fragment, so this list reads and changes the same state instance the
     * parent holds, including filter, paging and body spec.
     */
    private val viewModel: StylingListViewModel by parentFragmentViewModel()
    /**
     * Scoped to this fragment. Holds per-style like, like-count and comment data keyed by style
     * id, filled from the styles subscription below.
     */
    private val styleReactionsViewModel: StyleReactionsViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by parentFragmentViewModel()

    private val screen = ScreenType.STYLING_LIST
    /**
     * One lazy instance, so invalidate and setupRecyclerView use the same controller. Filtering
     * duplicates drops repeated model ids, and the span count of 2 is read back when the layout
     * manager is made.
     */
    private val controller by lazy {
        this.createController()
            .apply {
                setFilterDuplicates(true)
                setSpanCount(2)
            }
    }
    /**
     * Kept as a single instance so the reset() call in subscribeViewModelState reaches the same
     * listener that the RecyclerView holds.
     */
    private val scrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
    }

    companion object {
        fun newInstance() = StylingListFragment()
    }

    /**
     * Runs on each state change of the subscribed view models. Building is queued by Epoxy, not
     * done inline.
     */
    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        subscribeViewModelState()
    }

    private fun setupRecyclerView() {
        binding.epoxyRecyclerView.apply {
            // Taking the controller's span lookup lets each model choose its width. Style cards
            // override it to 1 of 2 columns, and the other models keep Epoxy's default of the full
            // row.
            layoutManager = GridLayoutManager(context, controller.spanCount)
                .apply {
                    spanSizeLookup = controller.spanSizeLookup
                }
            // The listener outlives the view, so anything already attached is removed first, and
            // the listener is registered only once per RecyclerView.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)
            setController(controller)
        }
    }

    /**
     * Builds a fresh menu dialog per tap. Its callbacks close over this style, so each action uses
     * the style that was tapped.
     */
    private fun showStyleMenu(style: BaseStyle) {
        val styleMenu = StyleMenuDialogFragment().apply {
            setListener(object : StyleMenuDialogFragment.StyleMenuListener {
                override fun onEdit() {
                    // Goes through reviewLauncher so the editor's result comes back to this
                    // fragment.
                    reviewLauncher.launch(
                        ReviewEditorActivity.updateByReviewIdIntent(
                            requireContext(),
                            reviewId = style.id.toInt(),
                            previousScreen = screen.screenName
                        )
                    )
                }

                override fun onDeleted(styleId: Int) {
                }

                // Returning true marks sharing as handled here. The share screen is opened by
                // shareStyle instead of by the menu.
                override fun isShareOverridden(): Boolean {
                    shareStyle(requireContext(), style)
                    return true
                }

                override fun onLinkCopied() {
                    eventTracker.track(
                        ClickShareStyleMenuItem(
                            style.id,
                            screen.screenName,
                            item = "url_copy"
                        )
                    )
                }

                override fun onUncollected(styleId: Int) {
                }

                // Mirrors the menu's flag change into the reaction state, so the card's like state
                // changes on the next model build.
                override fun onFlagChanged(flagged: Boolean) {
                    styleReactionsViewModel.setLiked(style.id, flagged)
                }
            })

            // Passes the menu the style's link, its related collection and author ids, the style
            // id and the author id, as strings under these keys.
            arguments = Bundle().apply {
                putString("peramlink", style.permalink)
                putString("CURRENT_SCREEN", screen.screenName)
                putString("collection_id", style.relatedCollectionId)
                putString("collection_author_id", style.relatedCollectionAuthorId)
                putString("style_id", style.id)
                putString("style_author_id", style.author.id.toString())
            }
        }
        styleMenu.show(childFragmentManager, "StyleMenuDialogFragment")
    }

    private fun shareStyle(context: Context, style: BaseStyle) {
        // If the app has no remote URLs or no landing URL, a fixed fallback is used. For example,
        // style id 42 yields "<landing>/styles/42".
        val shareLandingUrl = (requireActivity().application as TorteFenApp).remoteUrls?.webShareLandingUrl ?: "https://www.app.example/share"
        val styleUrl = "$shareLandingUrl/styles/${style.id}"

        // Uses the first media entry that is a Picture, resized to the S_320 square. With no media
        // list or no Picture entry, the empty id value is used instead.
        val mediaUrl = style.media?.list?.firstNotNullOfOrNull { picture ->
            picture as? Picture
        }?.getResizeUrl(
            ImageSize.S_320.pixelSize, ImageSize.S_320.pixelSize
        ) ?: IdUtils.empty()

        ShareActivity.start(
            context,
            style.permalink,
            mobileShareUrl = styleUrl,
            mediaUrl,
            style.description?.condenseWhitespace() ?: IdUtils.empty(),
            itemId = style.id,
            screenName = screen.screenName
        )
        // The share click is tracked after the share screen has been started.
        eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                currentScreen = screen.screenName,
                item = "share"
            )
        )
    }

    private fun subscribeViewModelState() {
        // UniqueOnly delivers each distinct value once for this subscription id. A Success, such
        // as after a retry or a reinitialising change, resets the paging listener so loadMore can
        // fire again from the top.
        viewModel.onEach(
            StylingListState::initializeAsync,
            UniqueOnly("initializeAsync")
        ) {
            if (it is Success) {
                scrollListener.reset()
            }
        }

        viewModel.onEach(StylingListState::styles, UniqueOnly("styles")) {
            // Null or empty lists are skipped. Each non-empty list is handed over so that cards
            // can find reaction entries by id.
            if (it.isNullOrEmpty()) return@onEach
            styleReactionsViewModel.addStyleList(it)
        }

        viewModel.onEach(
            StylingListState::updateStylesAsync,
            UniqueOnly("updateStylesAsync")
        ) {
            // The progress bar is shown only while updateStylesAsync is Loading, and hidden for
            // Success, Fail or Uninitialized.
            binding.progressBar.isVisible = it is Loading
        }

        // A signed-out user gives a null spec. Later changes arrive here too, including the
        // refresh that settingsLauncher triggers.
        userViewModel.onEach(UserState::user, UniqueOnly("styling_user")) { user: User? ->
            viewModel.setBodySpec(user?.bodySpec)
        }
    }

    /**
     * Each build branches on initializeAsync. Incomplete (Uninitialized or Loading) shows only a
     * small indicator, Fail shows a retry guide, and Success shows the filter bar, the divider,
     * the cards and an optional paging indicator.
     */
    private fun createController() =
        rxSimpleController(
            viewModel = viewModel,
            viewModel2 = userViewModel,
            viewModel3 = styleReactionsViewModel
        ) { state, userState, reactionsState ->
            if (state.initializeAsync.complete.not()) {
                loadingIndicatorSmall {
                    id("initial loading indicator")
                }
            } else if (state.initializeAsync is Fail) {
                space {
                    id("retry top space")
                    height(dpToPx(30))
                }

                retryGuide {
                    id("retry guide")
                    onRetry {
                        // Retrying sets initializeAsync back to incomplete, so the next build
                        // shows the loading indicator again.
                        viewModel.initialize()
                    }
                }
            } else {
                // The view-mode control is hidden, so only the similar-user filter is active here.
                filterSortBar {
                    id("filter and sort")
                    similarUserFilterEnabled(state.isSimilarUserFilterEnabled)
                    viewModeVisible(false)
                    onSimilarUserFilterClick { isEnabled ->
                        withState(viewModel) { stylingState ->
                            val spec = stylingState.bodySpec
                            // The filter changes only when a non-empty body spec exists. Otherwise
                            // a dialog offers to open the body-spec settings page.
                            if (spec != null && spec.isNotEmpty()) {
                                viewModel.setFlag(isEnabled)
                            } else {
                                MaterialAlertDialogBuilder(requireContext())
                                    .setMessage("스펙을 입력하면 나와 비슷한 회원의 스타일을 볼 수 있습니다")
                                    .setPositiveButton("입력하러가기") { dialog, _ ->
                                        dialog.dismiss()
                                        // On RESULT_OK, settingsLauncher refreshes the user's body
                                        // spec. It then flows through the user subscription into
                                        // setBodySpec, so a later tap can turn on the filter.
                                        settingsLauncher.launch(
                                            WebViewActivity.buildIntentForSettingsBodySpec(
                                                requireContext(),
                                                screen.screenName
                                            )
                                        )
                                    }
                                    .setNegativeButton("아뇨, 그냥 볼래요", DismissClickListener)
                                    .show()
                            }
                        }
                    }
                }

                horizontalDivider {
                    id("filter and sort bottom divider")
                    dividerHeight(dpToPx(0.5f))
                    color(R.color.gray_20)
                }

                // The empty message needs a loaded, empty list. A null list shows neither the
                // message nor any cards.
                if (state.styles?.isEmpty() == true) {
                    simpleText {
                        id("style empty")
                        withDescription("등록된 스타일이 없어요")
                        textAppearance(R.style.S15RegularGray100)
                        verticalPadding(140)
                    }
                }

                // reaction is captured at build time for display only. Click handlers that toggle
                // state look up the latest value instead.
                state.styles?.forEachIndexed { index, style ->
                    val reaction = reactionsState.reactions[style.id]
                    card2Grid30to37StyleModel {
                        id("style card", style.id)
                        styleImageUrl(style.getStyleThumbnailUrl(ImageSize.S_200.pixelSize))
                        styleTypeIconResId(style.getStyleTypeDrawableResId())
                        sponsored(style.sponsored)
                        likeState(reaction?.isLiked == true)
                        likeCount(reaction?.likeCount ?: 0)
                        collectCount(style.collectCount)
                        commentCount(reaction?.commentsCount ?: 0)
                        authorId(style.author.id)
                        nickname(style.author.nickname ?: IdUtils.empty())
                        description(style.description?.condenseWhitespace() ?: IdUtils.empty())
                        previewComments(reaction?.previewComments ?: emptyList())
                        currentUser(userState.user)
                        clickLike {
                            // Re-reads the reaction at click time, so two quick taps toggle from
                            // the current like state rather than a stale one. Only a new like is
                            // tracked, tagged "me" when the signed-in user wrote the style.
                            withState(styleReactionsViewModel) { latestReactionsState ->
                                if (latestReactionsState.reactions[style.id]?.isLiked == true) {
                                    styleReactionsViewModel.clearLikeStyle(style)
                                } else {
                                    styleReactionsViewModel.likeStyle(style)
                                    val user = userState.user
                                    eventTracker.track(
                                        ClickLikeEvent(
                                            style.id,
                                            if (user != null && user.id == style.author.id) "me" else "other",
                                            styleType = style.styleType.value.lowercase(Locale.getDefault()),
                                            currentScreen = screen.screenName
                                        )
                                    )
                                }
                            }
                        }
                        clickComment {
                            // Passes the comment count from the reaction state when present, and
                            // otherwise falls back to the style's own count.
                            CommentDetailActivity.start(
                                requireContext(),
                                style.id,
                                style.author.id,
                                reaction?.commentsCount ?: style.commentCount,
                                screen.screenName,
                                style.styleType.toString()
                            )
                        }
                        clickCollect {
                            CollectionSelectDrawer.newInstance(style)
                                .show(childFragmentManager, "Collection Select Drawer")
                            eventTracker.track(
                                ClickCollect(style.id, currentScreen = screen.screenName)
                            )
                        }
                        clickCard {
                            StyleDetailActivity.start(
                                it.context,
                                styleId = style.id,
                                title = "후기",
                                previousScreen = screen.screenName
                            )
                        }
                        clickMoreButton {
                            showStyleMenu(style)
                        }
                        // The Rect is (left, top, right, bottom). Index 0 (even, left column) gets
                        // 12, 12, 6, 16. Index 3 (odd, right column) gets 6, 0, 12, 16. Only
                        // indices 0 and 1 get top padding, so the outer edges are 12 and the inner
                        // gutter is 6+6.
                        padding(
                            Rect(
                                if (index.isEven()) {
                                    dpToPx(12)
                                } else {
                                    dpToPx(6)
                                },
                                if (index > 1) {
                                    0
                                } else {
                                    dpToPx(12)
                                },
                                if (index.isEven()) {
                                    dpToPx(6)
                                } else {
                                    dpToPx(12)
                                },
                                dpToPx(16)
                            )
                        )
                        // Each card takes one of the two spans, which puts two cards in every row.
                        spanSizeOverride { _, _, _ -> 1 }
                    }
                }

                // Shown at the end of the list while a page is loading. It takes the full row by
                // default.
                if (state.loadMoreAsync is Loading) {
                    loadingIndicator {
                        id("load more indicator")
                    }
                }
            }
        }

    /**
     * An empty handler is enough, because an alert dialog closes itself after a button click.
     */
    object DismissClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }


    /**
     * Registered during property initialisation, because result launchers must be registered
     * before the fragment is created.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if(it.resultCode == Activity.RESULT_OK){
                userViewModel.invalidateBodySpec()
            }
        }

    /**
     * Any result other than RESULT_OK is logged as an error.
     */
    private val reviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK) {
            it.data
        } else {
            logError("Activity result is not ok: ${it.resultCode}")
        }

    }
}
