/*
 * Shows one style's detail screen as a two-column Epoxy grid driven by three Mavericks view
 * models: the detail model supplies the style and related lists, the reactions model holds live
 * reaction and comment counts, and the user model decides edit rights. onViewCreated wires the
 * RecyclerView, subscribes to state so that the first successful style load triggers the follow-up
 * fetches and the visit event, and then starts the initial fetch. Every state change rebuilds the
 * models through invalidate. Card view times collect in cardEnterTimes and are sent as analytics
 * on pause. One tooltip reference is shared by the scroll listener, the touch listener and
 * onPause, which move or dismiss it.
 */
package com.tortefen.android.feature.style.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.TakeScreenshot
import com.tortefen.android.analytics2.VisitStyleDetailView
import com.tortefen.android.binding.FragmentStyleContentsBinding
import com.tortefen.android.feature.feed.getMediaType
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.feature.upload.EditQuestionActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController3
import com.tortefen.android.shared.utils.ScreenshotDetector
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.DimensionCache
import com.tortefen.common.emptyString
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.tortefen.ui.widgets.showFragmentToast
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import app.config.FeatureChecker
import app.event.EventTracker
import app.event.ImpressionTracker
import app.event.ServiceTracker
import app.tracking.TrackerHolder
import io.reactivex.rxkotlin.subscribeBy
import java.util.ArrayList
import java.util.LinkedHashMap

class StyleDetailFragment : BaseMavericksFragment<FragmentStyleContentsBinding>(
    { inflater, parent, attachToRoot ->
        StyleContentsBindingInflater(
            inflater, parent, attachToRoot
        )
    }
) {

    // Scoped to this fragment; its state feeds the controller together with the reactions and user
    // models below.
    val viewModel: StyleDetailViewModel by fragmentViewModel()
    internal val styleReactionsViewModel: StyleReactionsViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by fragmentViewModel()

    internal val args: StyleDetailState.Arguments by args()

    // Built lazily on first access, in onCreate, with two spans; onViewCreated reads spanCount and
    // spanSizeLookup from it, so the grid layout and the models agree on the column count.
    private val controller: MvRxEpoxyController by lazy { createController().apply { setSpanCount(2) } }

    // The lateinit fields are assigned outside this class and must be set before the lifecycle
    // callbacks that use them, or the first access throws UninitializedPropertyAccessException.
    lateinit var videoCache: Cache

    lateinit var videoPlayStatus: DimensionCache

    lateinit var impressionTracker: ImpressionTracker

    lateinit var eventTracker: EventTracker

    lateinit var torteFenTracker: ServiceTracker

    // Receives the pause and resume calls and the last scroll position in onPause and onResume.
    lateinit var appDropoutTracker: AppDropoutTracker

    lateinit var featureChecker: FeatureChecker

    // At most one tooltip is tracked; it is nulled after every dismiss so the scroll and touch
    // listeners stop touching it.
    internal var tooltip: Tooltip? = null
    // Passed to recordScreenPosition on every pause.
    internal var lastPosition = 0
    internal var recommendStyleEventSent: Boolean = false

    // Registered at construction, as the Activity Result API requires registration before the
    // fragment is created.
    private val editLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StyleIdResultCallback(this, this)
    )

    private val reviewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultLogCallback(this, this)
    )

    override fun invalidate() {
        // Mavericks calls this on any state change of the subscribed models; rebuilding the Epoxy
        // models is the only reaction.
        binding.epoxyRecyclerView.requestModelBuild()
    }

    private fun createController() = simpleController3(
        viewModel,
        styleReactionsViewModel,
        userViewModel,
        ModelBuilder(this)
    )


    private val visibilityTracker = EpoxyVisibilityTracker()

    internal val trackedIds: MutableList<String> = ArrayList()

    // style id -> (position, time the card became visible)
    internal val cardEnterTimes: MutableMap<String, Pair<Int, Long>> = LinkedHashMap()

    // Results from the request codes 101, 102 or 103 with RESULT_OK reload the style and the
    // user's reactions; other codes and cancelled results are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101,
                102,
                103,
                -> {
                    viewModel.fetchStyleWithMyReactions()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores Epoxy's saved view state, such as nested scroll positions, before the first
        // model build.
        controller.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroyView() {
        // Removes everything added in onViewCreated so a recreated view does not get duplicate
        // listeners or a tracker still bound to the old RecyclerView.
        binding.epoxyRecyclerView.clearOnScrollListeners()
        binding.epoxyRecyclerView.removeOnItemTouchListener(touchListener)
        visibilityTracker.detach(binding.epoxyRecyclerView)
        // Stops a queued build from running against a view that is going away.
        controller.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onPause() {
        // Reaction observation runs only while resumed: it is disposed here and restarted in
        // onResume.
        styleReactionsViewModel.disposeAll()
        appDropoutTracker.pauseScreen(screenType.screenName)
        appDropoutTracker.recordScreenPosition(screenType.screenName, lastPosition)
        // Card timings have to be sent now, because cards stop being on screen once the fragment
        // is paused.
        flushPendingScreenEvents()
        tooltip?.dismiss()
        tooltip = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        styleReactionsViewModel.observeStyleEvents()
        appDropoutTracker.resumeScreen(screenType.screenName)
        // The visit is logged here only when the style is already loaded, as on a return to the
        // screen; the first load is logged by the initialStyleRequest subscription instead.
        withState(viewModel) { state ->
            state.style?.let {
                logVisitStyleDetail()
            }
        }
        // Recounts visible cards, since visibility changes while paused were not tracked.
        visibilityTracker.requestVisibilityCheck()
        // Subscribes again on every resume, because the subscription ends at ON_PAUSE.
        observeScreenshots()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the screen label when the caller passed no title.
        binding.toolbar.title = args.title ?: screenType.label

        // initialize view

        (requireActivity() as AppCompatActivity)
            .apply { binding.toolbar.setNavigationOnClickListener(BackButtonListener(this)) }

        with(binding.epoxyRecyclerView) {
            layoutManager = GridLayoutManager(context, controller.spanCount).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            // Added only when none is attached, so the spacing offsets never stack.
            if (itemDecorationCount == 0) addItemDecoration(GridSpacingDecoration(context))

            setController(controller)

            visibilityTracker.attach(this)

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // Keeps the tooltip aligned with its anchor: scrolling down by dy pixels moves
                    // the tooltip up by the same amount, so a dy of 30 lowers translationY by 30.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        this@StyleDetailFragment.tooltip?.let {
                            it.tooltipView.let { view ->
                                view.translationY -= dy
                            }
                        }
                    }
                }
            )
            // Lets a tap anywhere outside the tooltip anchor close the tooltip.
            addOnItemTouchListener(touchListener)
        }

        // initialize data

        viewModel.selectSubscribe(
            StyleDetailState::initialStyleRequest,
            UniqueOnly("initialStyle")
        ) {
            // UniqueOnly with a fixed id keeps the subscription from firing again for a result it
            // has already handled when the view is recreated.
            when (it) {
                is Success -> {
                    logVisitStyleDetail()
                    // On success the author from the loaded pair's first element drives the follow
                    // check, and the goods, author-style and recommendation fetches start only
                    // after the style is known.
                    it()
                        .first
                        .author
                        .also { author ->
                            viewModel.fetchFollowingUser(author.id)
                            viewModel.fetchRecommendGoods()
                            viewModel.fetchLatestAuthorStyles()
                            viewModel.fetchRecommendStyles()
                        }
                }
                else -> {
                }
            }
        }

        viewModel.selectSubscribe(
            StyleDetailState::deleteStyleRequest,
            UniqueOnly("deleteStyleRequest")
        ) {
            // A successful delete closes the hosting activity, because the style it showed no
            // longer exists; a failure only shows a toast.
            when (it) {
                is Success -> {
                    requireActivity().finish()
                }
                is Fail -> showFragmentToast(R.string.failed)
                else -> {}
            }
        }

        viewModel.onEach(StyleDetailState::style, UniqueOnly("style")) { style ->
            style?.let {
                // Registers the style with the reactions model so that its like and comment counts
                // can be tracked.
                styleReactionsViewModel.addStyleList(listOf(it))
            }
        }

        viewModel.onEach(StyleDetailState::recommendStyles, UniqueOnly("recommendStyles")) { styles ->
            styles?.let {
                // Only BaseStyle entries are registered; other item kinds in the recommendation
                // list are filtered out.
                styleReactionsViewModel.addStyleList(it.data.items.filterIsInstance(BaseStyle::class.java))
            }
        }

        // Starts the load whose result the initialStyleRequest subscription above reacts to.
        viewModel.fetchStyleWithMyReactions()
    }

    // Sends one screen-time event per card still in view, using its stored position and entry
    // time, then empties the map so a later pause cannot count the same visit twice.
    private fun flushPendingScreenEvents() {
        for ((styleId, _) in cardEnterTimes) {
            val entry = cardEnterTimes[styleId]
            if (entry != null) {
                trackScreenTime(entry.second, styleId, entry.first)
            }
        }
        cardEnterTimes.clear()
    }

    // Chooses the badge for a card: any video gives the play icon; with no video, a goods count
    // that is non-null and converts to 0 gives the photos icon when there are two or more pictures
    // and no icon otherwise; any other goods count, null included, gives the bag icon. For
    // example, no videos, goodsCount converting to 0 and three pictures yield the photos icon.
    internal fun overviewIcon(style: StyleOverview): Int? {
        return if (style.videos.isNullOrEmpty()) {
            val goodsCount = style.goodsCount
            if (goodsCount != null && goodsCount.toIntOrZero() == 0) {
                val picturesSize = style.pictures?.size ?: 0
                if (picturesSize > 1) {
                    R.drawable.icon_photos_20_line
                } else {
                    null
                }
            } else {
                R.drawable.icon_bag_20_line
            }
        } else {
            R.drawable.icon_play_24_solid
        }
    }

    internal fun launchCommentDetail(style: BaseStyle) {
        // Prefers the live comment count from the reactions state and falls back to the count
        // stored on the style when no reaction entry exists.
        withState(styleReactionsViewModel) { state ->
            CommentDetailActivity.startActivity(
                requireContext(),
                style.id,
                style.author.id,
                state.reactions[style.id]?.commentsCount
                    ?: style.commentCount,
                screenType.screenName,
                style.styleType.toString()
            )
        }
    }

    // Only the style's author or an admin gets an editor; a null user passes neither check, so
    // nothing opens.
    internal fun showEditor(style: BaseStyle) {
        val user = withState(userViewModel, UserSelector)
        val authorId = style.author.id
        if (user?.id == authorId || user?.admin == true) {
            when (style.styleType) {
                // Reviews open the review editor through reviewLauncher, questions the question
                // editor and every other type the style editor; the last two share editLauncher.
                BaseContent.ContentType.REVIEW -> {
                    reviewLauncher.launch(
                        ReviewEditorActivity.createByOptionIdIntent(
                            requireContext(),
                            style.id.toInt(),
                            previousScreen = screenType.screenName
                        )
                    )
                }
                BaseContent.ContentType.QUESTION -> {
                    editLauncher.launch(
                        EditQuestionActivity.createIntent(
                            activity = requireActivity(),
                            styleCardViewData = style,
                            prevScreen = screenType.screenName
                        )
                    )
                }
                else -> {
                    editLauncher.launch(
                        EditStyleActivity.createIntent(
                            activity = requireActivity(),
                            styleCardViewData = style,
                            tagCardViewData = style.item,
                            brandTags = style.brands,
                            partnerBrandTag = style.partnership,
                            previousScreen = screenType.screenName
                        )
                    )
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun observeScreenshots() {
        // Consecutive equal emissions are dropped, and each remaining one logs a screenshot of the
        // current style until the next pause.
        ScreenshotDetector.relay.distinctUntilChanged()
            .bindUntilEvent(this, Lifecycle.Event.ON_PAUSE)
            .subscribeBy(
                onNext = {
                    args.styleId.also { styleId ->
                        eventTracker.track(
                            TakeScreenshot(
                                contentType = TakeScreenshot.ContentType.STYLE,
                                contentId = styleId,
                                currentScreen = screenType.screenName
                            )
                        )
                    }
                }
            )
    }

    // Returns false in every case, so taps still reach the cards and scrolling still works; the
    // listener only watches for touches outside the tooltip.
    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN && tooltip != null) {
                val x = event.rawX
                val y = event.rawY
                val position = Rect()
                // The raw screen coordinates of the touch are compared with the anchor's global
                // visible rectangle, since both are in screen space.
                tooltip!!.anchor.getGlobalVisibleRect(position)
                if (!RectF(position).contains(x, y)) {
                    val value = tooltip
                    if (value != null) {
                        value.dismiss().also {
                            tooltip = null
                        }
                    }
                }
            }

            return false
        }
    }

    // The local args bundle shadows the fragment's args property inside this method; the keys
    // written here are the ones the menu dialog reads.
    internal fun showOverflowMenu(style: BaseStyle, hideShare: Boolean = true) {
        val dialogFragment = StyleMenuDialogFragment()
        dialogFragment.setListener(StyleDetailMenuListener(dialogFragment, this, style, hideShare))
        val args = Bundle().apply {
            putString("peramlink", style.permalink)
            putString("CURRENT_SCREEN", screenType.screenName)
            putString("collection_id", style.relatedCollectionId)
            putString("collection_author_id", style.relatedCollectionAuthorId)
            putString("style_id", style.id)
            putString("style_author_id", style.author.id.toString())
            putBoolean(StyleMenuDialogFragment.HIDE_SHARE_KEY, hideShare)
        }
        dialogFragment.arguments = args
        dialogFragment.show(childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
    }

    internal fun shareStyle(context: Context, style: BaseStyle) {
        // The share link is the remote base URL, or the fixed fallback when none is configured,
        // followed by /styles/ and the style id, so id 42 gives "<base>/styles/42".
        val baseUrl = TorteFenApp.getInstance().remoteUrls?.webShareLandingUrl
            ?: "https://www.lookbook.example/share"
        val shareUrl = "$baseUrl/styles/${style.id}"
        // Uses the first picture in the media list resized to a square of the S_320 size, or an
        // empty string when there is no picture.
        val imageUrl = style.media?.list
            ?.filterIsInstance<Picture>()
            ?.firstOrNull()
            ?.let {
                val imageSize = ImageSize.S_320
                it.getResizeUrl(imageSize.pixelSize, imageSize.pixelSize)
            } ?: emptyString()

        ShareActivity.start(
            context = context,
            mobileShareUrl = style.permalink,
            webUrl = shareUrl,
            imageUrl = imageUrl,
            title = style.description?.condenseWhitespace() ?: emptyString(),
            itemId = style.id,
            screenName = screenType.screenName
        )

        // The share click is logged after the share screen is started, whether or not the user
        // completes the share.
        eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                currentScreen = screenType.screenName,
                item = "share"
            )
        )
    }

    internal fun postAdvertisement(advertisementId: String) {
        // Posts through the global TrackerHolder instance rather than through the
        // impressionTracker field.
        TrackerHolder.impressionTracker.postEvent(
            Impressions.AdvertisementExposureEvent::class.java,
            advertisementId
        )
    }

    private fun logVisitStyleDetail() {
        // Reads the detail and reactions states together and logs nothing when the style has not
        // loaded yet.
        withState(viewModel, styleReactionsViewModel) { state, reactionsState ->
            state.style?.let { style ->
                val styleType = style.styleType
                eventTracker.track(
                    VisitStyleDetailView(
                        styleId = args.styleId,
                        previousScreen = args.previousScreen,
                        styleType = styleType.value,
                        commentCount = reactionsState.reactions[style.id]?.commentsCount
                            ?: style.commentCount,
                        authorId = style.author.id,
                        mediaType = style.getMediaType(),
                        previousStyleMediaType = args.previousStyleMediaType,
                        previousStyleId = args.previousStyleId,
                        periodType = args.periodType
                    )
                )
            }
        }
    }

    // Time on screen shorter than 500 ms is dropped: a card entered at 1000 and flushed at 1400
    // sends nothing, and one flushed at 1600 sends a duration of 600.
    internal fun trackScreenTime(enterTime: Long, styleId: String, position: Int) {
        val duration = System.currentTimeMillis() - enterTime
        if (duration >= 500) {
            eventTracker.track(
                ConsumeStyleCardEvent(
                    viewType = FeedColumnType.TWO_COLUMN,
                    styleId = styleId,
                    currentScreen = screenType.screenName,
                    duration = duration.toInt(),
                    position = position
                )
            )
        }
    }

    companion object {
        /**
         * The small image card's height is derived from the S_200 width times the fixed factor,
         * cut to an Int.
         */
        internal val IMAGE_CARD_WIDTH_S = ImageSize.S_200.pixelSize
        internal val IMAGE_CARD_HEIGHT_S: Int = (IMAGE_CARD_WIDTH_S * 1.2333333f).toInt()
        internal val screenType: ScreenType =
            ScreenType.STYLE_DETAIL
    }

    // Spaces only the three grid card types; every other view gets zero offsets.
    private class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val outerSpacing = context.dipToPxInt(6)
        private val innerSpacing = context.dipToPxInt(12)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (view !is Card2Grid30to37QnaImageStyle &&
                view !is Card2Grid30to37QnaStyle &&
                view !is Card2Grid30to37Style
            ) {
                outRect.setEmpty()
            } else {
                val layoutParams: GridLayoutManager.LayoutParams? =
                    view.layoutParams as? GridLayoutManager.LayoutParams
                // Cards in the left span get 12dp on the left and 6dp on the right, and cards in
                // the right span the mirror image, so the outer edges get 12dp and the two 6dp
                // halves meet as a 12dp gap. Each card also gets 12dp below it. A view without
                // grid layout params takes the right-span branch.
                if (layoutParams?.spanIndex == 0) {
                    outRect.set(innerSpacing, 0, outerSpacing, innerSpacing)
                } else {
                    outRect.set(outerSpacing, 0, innerSpacing, innerSpacing)
                }
            }
        }
    }
}
