/*
 * Hosts a hot-feed list backed by a Mavericks view model, with pull-to-refresh, scroll paging, a
 * banner bound from state and click, visibility and video listeners that open screens and send
 * analytics events. newInstance stores the chosen period as Mavericks arguments, so they must be
 * set before the fragment-scoped view model is first read. onViewCreated wires refresh, paging and
 * the load-more subscriber, then starts the first fetch. Every invalidate rebinds the banner.
 * onResume and onPause flip bannerVisibleSubject, which gates banner impressions. onPause also
 * reports the furthest position that updateMaxPosition has recorded.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.FeatureChecker
import app.event.EventTracker
import app.event.ServiceTracker
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.IdUtils as EpoxyIdUtils
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.exoplayer2.upstream.cache.Cache
import com.jakewharton.rxrelay2.PublishRelay
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.SeeStyleFeedEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.analytics2.ViewFeedBannerEvent
import com.tortefen.android.binding.HotFeedBinding as FragmentHotFeedBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.DimensionCache
import com.tortefen.common.Persistable
import com.tortefen.common.emptyString
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.tooltip.Tooltip
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.event.ImpressionTracker
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.AdClickInFlicking
import com.tortefen.android.analytics2.ClickLiveComponentLive
import com.tortefen.android.analytics2.ClickLiveComponentReplay
import com.tortefen.android.analytics2.CompleteWatchingVideoEvent
import com.tortefen.android.analytics2.PlayVideo
import com.tortefen.android.analytics2.ViewVideoCard
import com.tortefen.android.analytics2.VisitBanner
import com.tortefen.android.analytics2.WatchingVideoEvent
import com.tortefen.android.feature.feed.hot.advertisement.AdvertisementCarouselModel
import com.tortefen.android.feature.feed.hot.advertisement.SnapCarousel
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity
import com.tortefen.android.feature.style.ItemTagDrawer
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.banner.FeedBanner
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.feed.hot.featured.FeaturedContent
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.shoppablelive.FeaturedLiveContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.epoxy.feed.Advertisement1GridStyle
import io.reactivex.functions.BiFunction

class OldHotFeedFragment :
    BaseMavericksFragment<FragmentHotFeedBinding>(OldHotFeedBindingInflater)
{
    /**
     * These injected lateinit fields are read without checks, so each must be assigned before any
     * callback that uses it runs; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var appDropoutTracker: AppDropoutTracker
    lateinit var eventTracker: EventTracker
    lateinit var analyticsTracker: FeatureChecker
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager
    lateinit var impressionTracker: ImpressionTracker
    lateinit var sharedPreferenceManager: AppPreferences
    lateinit var torteFenTracker: ServiceTracker
    lateinit var videoCache: Cache
    lateinit var videoPlayStatus: DimensionCache

    /**
     * Scoped to this fragment; its initial state reads the HotFeedState.Arguments that newInstance
     * put in the fragment arguments.
     */
    internal val hotFeedViewModel: HotFeedViewModel by fragmentViewModel()
    internal var tooltip: Tooltip? = null
    /**
     * Only ever increased by updateMaxPosition and never reset here, so each onPause reports the
     * furthest position reached over the fragment's lifetime, not just since the last resume.
     */
    internal var maxPosition: Int = 0
    /**
     * Set to null by scrollToTopOfHashtagId before it looks for the target, whether or not the
     * scroll then happens.
     */
    internal var pendingScrollTargetId: String? = null
    // Style id to (position, time the card became visible).
    internal val pendingDurations = mutableMapOf<String, Pair<Int, Long>>()
    internal val liveContentIds = mutableSetOf<String>()
    /**
     * Starts false, becomes true in onResume and false in onPause. FeedBannerBinder reads its
     * current value, so a banner bound while the fragment is not resumed logs no impression.
     */
    internal val bannerVisibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Fed by ComponentRefreshListener when an advertisement carousel becomes visible. A
     * PublishRelay replays nothing to later subscribers and cannot be terminated by an error.
     */
    internal val advertisementFlickableSubject: PublishRelay<HotFeedComponent> = PublishRelay.create()
    /**
     * Created with no default, so value is null until the first triple arrives;
     * AdvertisementClickHandler reads only the second element.
     */
    internal val advertisementPositionSubject: BehaviorSubject<Triple<Int?, Int?, Int?>> = BehaviorSubject.create()
    internal val hashtagFlickingSubject: PublishSubject<Pair<Int, String>> = PublishSubject.create()

    companion object {
        fun newInstance(options: ArrayList<Persistable>?): OldHotFeedFragment =
            OldHotFeedFragment().apply {
                // Takes the first HotFeedPeriod found in options; a null list or one with no
                // HotFeedPeriod falls back to REAL_TIME.
                val periodType = options?.firstOrNull { it is HotFeedPeriod } as? HotFeedPeriod ?: HotFeedPeriod.REAL_TIME
                arguments = HotFeedState.Arguments(periodType).asMavericksArgs()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is hidden at once rather than when the fetch ends, and force = true asks the
        // view model to fetch even if data is already loaded.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            hotFeedViewModel.initialFetch(force = true)
        }
        // The provider is invoked once here to build the scroll listener that drives paging.
        binding.epoxyRecyclerView.addOnScrollListener(PagingListenerProvider(this)())
        // Reacts only to changes of loadMoreFetchRequest; LoadingStateHandler acts on its Success
        // values.
        hotFeedViewModel.selectSubscribe(HotFeedState::loadMoreFetchRequest, subscriber = LoadingStateHandler)
        hotFeedViewModel.initialFetch()
    }

    /**
     * Mavericks calls this on state changes; a fresh FeedBannerBinder is made each time and
     * rebinds the banner from the current index and list.
     */
    override fun invalidate() = withState(hotFeedViewModel) { state ->
        FeedBannerBinder()(state.currentBannerIndex, state.banners)
    }

    override fun onResume() {
        super.onResume()
        // Marks the banner as on screen; the impression itself is logged on the next banner bind,
        // not here.
        bannerVisibleSubject.onNext(true)
    }

    override fun onPause() {
        // The flag is cleared before super.onPause so no impression is logged during pause, and
        // the furthest position is sent under the hot-feed screen name.
        bannerVisibleSubject.onNext(false)
        appDropoutTracker.recordScreenPosition(ScreenType.HOT_FEED.screenName, maxPosition)
        super.onPause()
    }

    internal fun trackViewModeChanged() {
        // View-mode changes that happen while the fragment is not resumed are not tracked.
        if (!isResumed) return
        withState(hotFeedViewModel) {
            // THUMBNAIL maps to "thumbnail"; every other view mode is logged as "blog".
            eventTracker.track(SeeStyleFeedEvent(if (it.viewMode == ThumbnailType.THUMBNAIL) "thumbnail" else "blog"))
        }
    }

    // Keeps the furthest 1-based position the user has reached.
    internal fun updateMaxPosition(position: Int) {
        if (position > maxPosition) maxPosition = position
    }

    /**
     * Logs nothing if the index is outside the banner list, the list is null or the banner has a
     * null id; return@let leaves only the let block.
     */
    private fun trackBannerImpression() = withState(hotFeedViewModel) { state ->
        state.banners?.getOrNull(state.currentBannerIndex)?.let {
            eventTracker.track(ViewFeedBannerEvent(it.id ?: return@let, ScreenType.HOT_FEED.screenName))
        }
    }

    // Dwell times under 500 ms are dropped.
    internal fun trackDwellOf(startTime: Long, styleId: String, position: Int) {
        // Example: a start of 1000 and a current time of 1700 give 700 ms, which is tracked; a
        // current time of 1400 gives 400 ms, which is dropped.
        val dwellTime = System.currentTimeMillis() - startTime
        // The period key comes from view-model state read at tracking time, not from when the card
        // became visible.
        if (dwellTime >= 500) withState(hotFeedViewModel) {
            eventTracker.track(
                ConsumeStyleCardEvent(FeedColumnType.ONE_COLUMN, styleId, ScreenType.HOT_FEED.screenName,
                    dwellTime.toInt(), position, "overall", it.periodType.key)
            )
        }
    }

    internal fun isQuestionStyle(style: BaseStyle) = style.styleType == BaseContent.ContentType.QUESTION

    // Scrolls the first model of the hashtag's section to the top of the list.
    internal fun scrollToTopOfHashtagId(hashtagId: String) {
        // Cleared first, so a missing adapter or unknown hashtag still consumes the pending
        // target.
        pendingScrollTargetId = null
        // Works on a snapshot of the Epoxy models; an adapter that is not an
        // EpoxyControllerAdapter stops the method.
        val models = (binding.epoxyRecyclerView.adapter as? EpoxyControllerAdapter)?.copyOfModels ?: return
        // Epoxy ids are longs, so the hashtag id goes through Epoxy's 64-bit string hash; only a
        // model whose id was set from the same string matches.
        val position = models.indexOfFirst { it.id() == EpoxyIdUtils.hashString64Bit(hashtagId) }
        val manager = binding.epoxyRecyclerView.layoutManager as? LinearLayoutManager
        // Offset 0 puts the item flush with the top. No match (index -1) or a layout manager that
        // is not a LinearLayoutManager means no scroll.
        if (position >= 0) manager?.scrollToPositionWithOffset(position, 0)
    }

    internal fun shareStyleOf(context: Context, style: BaseStyle) {
        // Uses the first Picture in the media list, resized to the S_320 size on both sides; no
        // media or no picture gives an empty string.
        val thumbnailUrl = style.media?.list?.filterIsInstance<Picture>()?.firstOrNull()
            ?.getResizeUrl(ImageSize.S_320.pixelSize, ImageSize.S_320.pixelSize) ?: emptyString()
        // The permalink fills both of the first two URL arguments; a null description becomes an
        // empty string.
        ShareActivity.start(context, style.permalink, style.permalink, thumbnailUrl, style.description ?: emptyString(),
            itemId = style.id, screenName = ScreenType.HOT_FEED.screenName)
        eventTracker.track(ClickShareStyleMenuItem(style.id, ScreenType.HOT_FEED.screenName, null, "share"))
    }

    internal fun showStyleMenuOf(context: Context, user: User?, style: BaseStyle) {
        // Each menu callback is routed back to the view model or to tracking using the captured
        // style, not the values the dialog passes in.
        StyleMenuDialogFragment().apply {
            setListener(object : StyleMenuDialogFragment.StyleMenuListener {
                // The Int argument is ignored; the style's own id is what gets deleted.
                override fun onDeleted(styleId: Int) { hotFeedViewModel.deleteStyle(style.id) }
                override fun onFlagChanged(flag: Boolean) { hotFeedViewModel.setStyleLiked(style.id, flag) }
                override fun onLinkCopied() {
                    eventTracker.track(ClickShareStyleMenuItem(style.id, ScreenType.HOT_FEED.screenName, null, "url_copy"))
                }
                // Runs this fragment's share flow and returns true, so every time the dialog asks,
                // the share is handled here.
                override fun isShareOverridden(): Boolean {
                    shareStyleOf(context, style)
                    return true
                }
                override fun onEdit() {
                    // Only the author may edit; a null user gives a null id, which never equals a
                    // non-null author id. 102 is the request code for the activity result.
                    if (user?.id == style.author.id) EditStyleActivity.startForResult(requireActivity(), style, style.item,
                        style.brands, style.partnership, ScreenType.HOT_FEED.screenName, 102)
                }
                override fun onUncollected(collectionId: Int) {}
            })
            arguments = Bundle().apply {
                putString("peramlink", style.permalink)
                putString("CURRENT_SCREEN", ScreenType.HOT_FEED.screenName)
                putString("style_id", style.id)
                putString("style_author_id", style.author.id.toString())
            }
        }.show(childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
    }

    /**
     * Builds the comment menu with the ids needed to decide ownership, then shows it in the child
     * fragment manager.
     */
    internal fun showCommentMenu(context: Context, user: User?, style: BaseStyle, comment: Comment) {
        CommentMenuDialog().apply {
            arguments = Bundle().apply {
                putString("style_id", style.id)
                putString("comment_id", comment.id)
                putString("author_id", comment.authorId)
                putString("style_author_id", style.author.id.toString())
                putString("CURRENT_SCREEN", ScreenType.HOT_FEED.screenName)
            }
            // Deletion goes through the view model, and the dialog then closes itself.
            setDeleteListener {
                hotFeedViewModel.deleteComment(style.id, comment.id)
                dismiss()
            }
            // The styled comment is turned into a plain String for copying, so its styling is
            // lost.
            setCopyText(comment.getStyledComment(user?.id, style.author.id, context.getString(R.string.and_n_others_mentioned)).toString())
        }.show(childFragmentManager, "TAG_COMMENT_OVERFLOW_MENU_DIALOG")
    }

    /**
     * Binds the banner at the given index. The view is hidden only when there are no banners at
     * all.
     */
    private inner class FeedBannerBinder : (Int, List<FeedBanner>?) -> Unit
    {
        override fun invoke(index: Int, banners: List<FeedBanner>?)
        {
            handle(index, banners)
        }

        private fun handle(index: Int, banners: List<FeedBanner>?)
        {
            // A null or empty list hides the banner view entirely.
            if (banners == null || banners.isEmpty()) {
                binding.feedBannerView.setGone()
            }
            else {
                binding.feedBannerView.setVisible()
                // An index past the end leaves the view visible but not rebound, so it keeps
                // showing whatever it bound last.
                val banner = banners.getOrNull(index)
                if (banner != null) {
                    // Text banners get colour, titles and button text; all other banners show a
                    // single picture resized at the S_480 size.
                    if (banner.isTextBanner) {
                        binding.feedBannerView.bindContent(
                            backgroundColor = banner.colorCode,
                            title = banner.mainTitle,
                            subtitle = banner.subTitle,
                            landingText = banner.buttonText
                        )
                    }
                    else {
                        binding.feedBannerView.loadImage(banner.picture?.getResizedRatioUrl(ImageSize.S_480.pixelSize))
                    }
                    // A new click listener replaces the old one on each bind, so a click always
                    // opens the banner bound last.
                    binding.feedBannerView.setOnClick(BannerClickListener(banner))
                    // Equals true only between onResume and onPause, so rebinds in the background
                    // log no impression.
                    if (bannerVisibleSubject.value == true) {
                        trackBannerImpression()
                    }
                }
            }
        }

        private inner class BannerClickListener(val banner: FeedBanner) :
            View.OnClickListener
        {
            override fun onClick(v: View)
            {
                // If the fragment is detached there is no context; the click then neither opens
                // the URL nor logs VisitBanner.
                val context = context ?: return
                IntentHelpers.openUrl(
                    context = context,
                    url = banner.destination,
                    sourceScreen = ScreenType.HOT_FEED.screenName
                )
                eventTracker.track(VisitBanner(bannerID = banner.id))
            }
        }
    }

    /**
     * Watches the advertisement carousel; index is the component's zero-based place in the feed.
     */
    private inner class ComponentRefreshListener(
        private val index: Int,
        val component: HotFeedComponent
    ) : OnModelVisibilityStateChangedListener<AdvertisementCarouselModel, SnapCarousel>
    {
        override fun onVisibilityStateChanged(
            model: AdvertisementCarouselModel,
            view: SnapCarousel,
            position: Int
        )
        {
            // 값이 0일 때 위치를 갱신하고 광고 플리킹 이벤트를 전달
            if (position == 0) {
                updateMaxPosition(index + 1)
                advertisementFlickableSubject.accept(component)
            }
        }
    }

    /**
     * Opens the live screen with the sibling ids and logs a replay click; LiveContentClickListener
     * does the same but logs a live click instead.
     */
    private inner class SiblingLiveClickListener(
        private val content: FeaturedLiveContent,
        private val context: Context
    ) : View.OnClickListener
    {
        override fun onClick(v: View)
        {
            ShoppableLiveActivity.start(
                context = context,
                liveId = content.liveContent.id,
                siblingIds = content.siblingIds,
                previousScreen = ScreenType.HOT_FEED.screenName
            )
            eventTracker.track(
                ClickLiveComponentReplay(
                    content.liveContent.id,
                    ScreenType.HOT_FEED.screenName
                )
            )
        }
    }

    private inner class LiveContentClickListener(
        private val content: FeaturedLiveContent,
        private val context: Context
    ) : View.OnClickListener
    {
        override fun onClick(v: View)
        {
            ShoppableLiveActivity.start(
                context = context,
                liveId = content.liveContent.id,
                siblingIds = content.siblingIds,
                previousScreen = ScreenType.HOT_FEED.screenName
            )
            eventTracker.track(
                ClickLiveComponentLive(
                    content.liveContent.id,
                    ScreenType.HOT_FEED.screenName))
        }
    }

    /**
     * Delegates to the view model using only the live content's id.
     */
    private inner class LiveContentOpener(private val content: FeaturedLiveContent) : () -> Unit
    {
        override fun invoke()
        {
            hotFeedViewModel.openFeaturedLiveContent(content.liveContent.id)
        }
    }

    private inner class AdvertisementClickHandler(
        internal val advertisement: Advertisement,
        private val label: String,
        private val items: List<EpoxyModel<*>>,
        private val index: Int,
        private val component: HotFeedComponent,
        private val context: Context
    ) : (Advertisement1GridStyle.ClickTarget?) -> Unit
    {
        override fun invoke(target: Advertisement1GridStyle.ClickTarget?)
        {
            handleGridStyleClick(target)
        }

        private fun handleGridStyleClick(target: Advertisement1GridStyle.ClickTarget?)
        {
            // The landing URL is opened first; the impression and click events are sent afterwards
            // in the same call.
            IntentHelpers.openUrl(
                context = context,
                url = advertisement.landingUrl,
                sourceScreen = ScreenType.HOT_FEED.screenName
            )
            advertisement.advertisementId
                ?.let {
                    // A null target or any unlisted target falls back to DEFAULT; the location's
                    // code is sent as a string position id.
                    val location = when (target) {
                        Advertisement1GridStyle.ClickTarget.HEADER -> ImpressionTracker.ImpressionLocation.PROFILE
                        Advertisement1GridStyle.ClickTarget.CONTENT -> ImpressionTracker.ImpressionLocation.CONTENT
                        Advertisement1GridStyle.ClickTarget.BUTTON -> ImpressionTracker.ImpressionLocation.BUTTON
                        else -> ImpressionTracker.ImpressionLocation.DEFAULT
                    }
                    // Runs only when the advertisement has an id; the click event below is logged
                    // either way.
                    torteFenTracker.trackImpression(
                        id = it,
                        positionId = location.code.toString(),
                        extra = ScreenType.HOT_FEED.screenName)
                }

            // Position is the middle element of the latest advertisement triple, or null if none
            // has been pushed yet.
            eventTracker.track(
                AdClickInFlicking(
                    position = advertisementPositionSubject.value?.second))
        }
    }

    /**
     * Maps each video callback to an event tagged "advertisement" with the advertisement's id; a
     * null advertisementId is passed through as it is.
     */
    private inner class AdvertisementVideoListener(
        private val advertisement: Advertisement,
        private val label: String,
        private val items: List<EpoxyModel<*>>,
        private val index: Int,
        private val component: HotFeedComponent
    ) : VideoActionListener
    {

        override fun onVideoClicked(video: Video)
        {
            eventTracker.track(PlayVideo(video.id, advertisement.advertisementId, "advertisement"))
        }

        override fun onVideoPlayClicked(video: Video)
        {
            eventTracker.track(CompleteWatchingVideoEvent(video.id, advertisement.advertisementId, "advertisement"))
        }

        override fun onVideoDeleteClicked(video: Video)
        {
            eventTracker.track(ViewVideoCard(video.id, advertisement.advertisementId, "advertisement"))
        }

        override fun onVideoPositionChanged(video: Video, position: Int)
        {
            // Only the values 5 and 15 produce an event; every other position is ignored.
            if (position == 5 || position == 15) {
                eventTracker.track(WatchingVideoEvent(video.id, advertisement.advertisementId, "advertisement", position))
            }
        }
    }

    private inner class ShowTagDrawerAction(
        private val component: HotFeedComponent
    ) : () -> Unit
    {

        override fun invoke()
        {
            // The component is cast to BaseStyle; any other component type throws
            // ClassCastException when the drawer is requested.
            ItemTagDrawer.create(
                styleId = (component as BaseStyle).id,
                currentScreen = ScreenType.HOT_FEED.screenName
            )
                .show(childFragmentManager, "TAG_ITEM_TAG_DRAWER")
        }
    }

    /**
     * Same event mapping as AdvertisementVideoListener, but keyed by the style's id. The tag is
     * chosen per style.
     */
    private inner class VideoEventListener(
        private val component: HotFeedComponent
    ) : VideoActionListener
    {

        override fun onVideoClicked(video: Video)
        {
            // Tagged "advertisement" when the style carries a non-null advertisement, otherwise
            // "style"; the cast fails for components that are not BaseStyle.
            eventTracker.track(PlayVideo(video.id, (component as BaseStyle).id, if ((component as BaseStyle).advertisement != null) "advertisement" else "style"))
        }

        override fun onVideoPlayClicked(video: Video)
        {
            eventTracker.track(CompleteWatchingVideoEvent(video.id, (component as BaseStyle).id, if ((component as BaseStyle).advertisement != null) "advertisement" else "style"))
        }

        override fun onVideoDeleteClicked(video: Video)
        {
            eventTracker.track(ViewVideoCard(video.id, (component as BaseStyle).id, if ((component as BaseStyle).advertisement != null) "advertisement" else "style"))
        }

        override fun onVideoPositionChanged(video: Video, position: Int)
        {
            if (position == 5 || position == 15) {
                eventTracker.track(WatchingVideoEvent(video.id, (component as BaseStyle).id, if ((component as BaseStyle).advertisement != null) "advertisement" else "style", position))
            }
        }
    }

    /**
     * A stateless singleton, so one instance serves every subscription.
     */
    private object LoadingStateHandler : (Async<HotFeedState.LoadMoreFetchData>) -> Unit
    {
        override fun invoke(state: Async<HotFeedState.LoadMoreFetchData>)
        {
            handle(state)
        }

        private fun handle(state: Async<HotFeedState.LoadMoreFetchData>)
        {
            // Only a Success state saves the cached time; every other Async state passes through
            // without writing it.
            if (state is Success) {
                PrefsHelper.saveHotFeedCachedTime()
            }
        }
    }

    private object AdvertisementIdSelector : (Advertisement) -> CharSequence
    {
        // A missing advertisement id becomes IdUtils.empty() instead of null.
        override fun invoke(advertisement: Advertisement): CharSequence =
            advertisement.advertisementId ?: IdUtils.empty()
    }

    /**
     * As an RxJava BiFunction it only pairs the latest featured list with the position to
     * highlight, with no filtering or copying.
     */
    private object FeaturedContentPairer : BiFunction<List<FeaturedContent>, Int, Pair<List<FeaturedContent>, Int>>
    {
        override fun apply(
            featuredContents: List<FeaturedContent>,
            positionToHighlight: Int
        ): Pair<List<FeaturedContent>, Int> =
            featuredContents to positionToHighlight
    }

    /**
     * Returns 1 whatever the total span count, so with 2 spans each model takes one column;
     * SpanSizeOneProvider and SingleSpanProvider behave the same way.
     */
    private object FixedSpanSizeProvider : EpoxyModel.SpanSizeOverrideCallback
    {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }

    private object SpanSizeOneProvider : EpoxyModel.SpanSizeOverrideCallback
    {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }

    private object SingleSpanProvider : EpoxyModel.SpanSizeOverrideCallback
    {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
