/*
 * Shows the home feed as a WebView under a collapsing app bar that holds a hero banner carousel.
 * Banner lists come from HomeBannerViewModel and feed BannerPagerAdapter, which reports
 * Int.MAX_VALUE items so the pager seems endless; a 4-second timer advances it while more than one
 * banner exists. The isCollapsed subject connects the app bar to WebView nested scrolling, banner
 * colors in the parent's BannerViewModel, the auto-scroll timer and the parent's swipe. Follow and
 * unfollow events from anywhere in the app are passed to the page as post messages loaded into the
 * WebView. onViewCreated must subscribe to the view model before fetchBanner is called so the
 * first result is handled.
 */
package com.tortefen.android.feature.feed.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.appbar.AppBarLayout
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickHeroBanner
import com.tortefen.android.analytics2.ViewHeroBanner
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.binding.FragmentHomeBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.FeedsFragment
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeBannerViewModel
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeBannerState
import com.tortefen.android.feature.feed.home.banner.view.HomeBannerViewHolder
import com.tortefen.android.feature.feed.shared.banner.BannerViewModel
import com.tortefen.android.feature.main.InsetsHolder
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.webview.ProgressBarInterface
import com.tortefen.android.feature.shared.webview.UpdateFollowingStatePostMessageBuilder
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.common.util.appendQueryParameter
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.gone
import com.tortefen.common.util.scrollToTop
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.common.util.visible
import com.tortefen.common.util.visibleWhen
import com.tortefen.network.model.KUser
import com.tortefen.network.model.feed.banner.v1.Banner
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.event.EventTracker
import app.scroll.AppBarStateListener
import app.user.store.UserStore

/**
 * Hosts the home WebView and banner carousel; it is created through create() and implements
 * Dismissible so the host can send the page back to the top.
 */
@SuppressLint("SetTextI18n")
class HomeFragment :
    BaseMavericksFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate), Dismissible {
    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var app: TorteFenApp

    /**
     * Latest top system inset in pixels from InsetsHolder; used in the collapse threshold and in
     * the empty-state padding.
     */
    private var topInset: Int = 0

    private val homeBannerViewModel: HomeBannerViewModel by fragmentViewModel()

    /**
     * Current auto-scroll subscription; startBannerAutoScroll disposes and replaces it, and
     * cancelBannerAutoScroll stops it.
     */
    private var bannerTimer: Disposable? = null

    // true: 접힘, false: 펼침
    private val isCollapsed: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Shared with the parent fragment, which receives the banner color scheme from
     * updateBannerStyle.
     */
    private val bannerViewModel: BannerViewModel by parentFragmentViewModel()

    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Maps the virtual page position back to a real banner, updates the "n/total"
            // indicator and logs a banner view.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Callbacks can arrive after the view is gone, and binding must not be touched
                // then.
                if (!hasBinding()) return

                withState(homeBannerViewModel) { state ->
                    if (!state.bannerRequest.shouldLoad && state.banners.isNotEmpty()) {
                        val count = state.banners.count()
                        // The adapter repeats the list, so the index is taken modulo the count;
                        // with 4 banners, position 1073741821 gives index 1 and the text "2/4".
                        val index = position % count

                        // A single banner leaves the indicator untouched; it is hidden for that
                        // case in subscribeViewModel.
                        if (count != 1) {
                            binding.bannerPageIndicator.text = "${index + 1}/$count"
                        }

                        state.banners.getOrNull(index)?.let {
                            eventTracker.track(ViewHeroBanner(it.id.toString()))
                        }
                    }
                }
            }
        }

    override fun onDestroyView() {
        // Unregistered while binding still exists so the pager does not keep a reference to this
        // callback after the view is destroyed.
        binding.bannerViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Left empty because the UI is driven by the onEach subscriptions in subscribeViewModel.
     */
    override fun invalidate() {
    }

    override fun onPause() {
        appDropoutTracker.pauseScreen(ScreenType.SERVICE_HOME.screenName)

        cancelBannerAutoScroll()

        // Called directly: the fragment no longer counts as resumed here, so setParentFeedsEnabled
        // would skip it.
        (parentFragment as? FeedsFragment)?.setSwipeEnabled(true)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Re-emits the current value so the subscriber applies nested scrolling, banner style and
        // parent swipe again; updates made while paused were skipped by the isResumed checks.
        isCollapsed.value?.let { isCollapsed.onNext(it) }

        // Records the screen with the dropout tracker and tells an OldFeedsFragment parent which
        // sub-tab is showing.
        ScreenType.SERVICE_HOME.let {
            appDropoutTracker.resumeScreen(it.screenName)
            (parentFragment as? OldFeedsFragment)?.currentSubTab = it.screenName
        }

        // Restarts the timer stopped in onPause; it does nothing unless there is more than one
        // banner.
        startBannerAutoScroll()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps topInset current for the whole view lifetime; the subscription is disposed when
        // the view is destroyed.
        InsetsHolder.insetsSubject.subscribeBy { insets ->
            topInset = insets.top
        }.disposeOnDestroyView()

        // The isCollapsed subscriber set up here runs at once with false, which only turns off
        // nested scrolling, because no banners exist yet and the fragment is not resumed.
        setupListeners()

        setupWebView()

        subscribeFollowEvents()

        subscribeViewModel()

        // Called last so that the onEach handlers are already subscribed when the result arrives.
        homeBannerViewModel.fetchBanner()
    }

    private fun setupListeners() {
        binding.bannerViewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.webView.isNestedScrollingEnabled = false

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateListener() {
            // The threshold is 56dp plus the top inset; at density 3 with a 72px inset that is 168
            // + 72 = 240px.
            override fun getCollapseThreshold() = fragmentDipToPxInt(56) + topInset
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.AppBarState) {
                // State changes seen while not resumed are ignored; onResume re-emits the value
                // instead.
                if (!isResumed) return

                isCollapsed.onNext(state == AppBarStateListener.AppBarState.COLLAPSED)
            }
        })

        // Collapsed means the WebView takes nested scrolls, banners use the white style,
        // auto-scroll stops and the parent may swipe; expanded reverses each of these.
        isCollapsed.subscribeBy { isCollapsed ->
            binding.webView.isNestedScrollingEnabled = isCollapsed

            updateBannerStyle(isCollapsed)

            if (isCollapsed) {
                cancelBannerAutoScroll()
            } else {
                startBannerAutoScroll()
            }

            setParentFeedsEnabled(isCollapsed)
        }.disposeOnDestroyView()
    }

    private fun setupWebView() {
        binding.run {
            // Gives the WebView the parent's tab pager, or null when the parent is not a
            // TabViewPagerHost.
            webView.setupViewPager((parentFragment as? TabViewPagerHost)?.tabViewPager)
            // On a load error the WebView is blanked, it and the scroll view are hidden, the error
            // box shows the code, and the failure is reported with the URL built by currentUrl.
            webView.onErrorReceived = { errorCode, errorString, errorUrl ->
                webView.loadUrl("about:blank")

                webView.visibleWhen = false
                scrollView.visibleWhen = false
                errorMessage.text = "문제가 발생했습니다. ($errorCode)\n새로고침 하거나 앱 종료 후 다시 시도해주세요\n"
                errorBox.visibleWhen = true

                eventTracker.trackError(Exception("홈 로딩이 실패하였습니다. errorCode: $errorCode, description: $errorString, failingUrl: $errorUrl,url: ${this@HomeFragment.currentUrl}"))
            }

            // The interface is given a check on whether the view still exists.
            val pbi = ProgressBarInterface { hasBinding() }

            webView.run {
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // Makes pbi available to the page's JavaScript under the name
                // "ProgressBarInterface".
                addJavascriptInterface(pbi, "ProgressBarInterface")
                // A collect tap on a style opens the collection drawer for that style id as a
                // child fragment.
                onCollectClick = { styleId, _ ->
                    CollectionSelectDrawer.newInstanceWithStyleId(styleId).show(childFragmentManager, "Collection Select Drawer")
                }

                lifecycleOwner = viewLifecycleOwner
            }

            // Loads the home page only if the WebView has no URL yet.
            loadHomeUrlIfBlank()
        }
    }

    private val currentUrl: String
        get() {
            // The staging server uses the session's API base URL, or a fixed fallback when no
            // session config exists; otherwise the URL comes from remote config.
            val webHomeFeedUrl = if (sharedPreferenceManager.isUsingStagingServer()) {
                val baseUrl: String = app.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
                "${baseUrl}feed/home"
            } else {
                firebaseRemoteConfigManager.webHomeFeedUrl
            }

            val feedType = webHomeFeedUrl.appendQueryParameter(
                "feed_type",
                firebaseRemoteConfigManager.homeFeedType,
            )

            // Locale.ENGLISH keeps lowercasing the same on every device locale, so "KR" always
            // becomes "kr".
            val country = userStore.state.user?.country?.lowercase(Locale.ENGLISH)
            return feedType.appendQueryParameter("country", country)
        }

    private fun subscribeFollowEvents() {
        // Each of the six subscriptions below turns one follow or unfollow event into a post
        // message for the page, with true for follow and false for unfollow; results are observed
        // on the main thread because loadUrl must run there.
        KUser.event
            .ofType(KUser.Event.UserFollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Events can arrive while the view is being torn down, so each handler checks for
                // the binding first.
                if (hasBinding()) {
                    binding.webView.loadUrl(
                        UpdateFollowingStatePostMessageBuilder.USER.makePostMessage(it.user.id.toString(), true),
                    )
                }
            }.disposeOnDestroyView()

        KUser.event
            .ofType(KUser.Event.UserUnfollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (hasBinding()) {
                    binding.webView.loadUrl(
                        UpdateFollowingStatePostMessageBuilder.USER.makePostMessage(it.userId.toString(), false),
                    )
                }
            }.disposeOnDestroyView()

        Brand.event
            .ofType(Brand.Event.BrandFollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (hasBinding()) {
                    binding.webView.loadUrl(
                        UpdateFollowingStatePostMessageBuilder.BRAND.makePostMessage(it.brand.id, true),
                    )
                }
            }.disposeOnDestroyView()

        Brand.event
            .ofType(Brand.Event.BrandUnfollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (hasBinding()) {
                    binding.webView.loadUrl(
                        UpdateFollowingStatePostMessageBuilder.BRAND.makePostMessage(it.brandId, false),
                    )
                }
            }.disposeOnDestroyView()

        HashtagEvent.stream
            .ofType(HashtagEvent.HashtagFollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (hasBinding()) {
                    // Hashtag keywords are sent without a leading "#", so "#denim" is sent as
                    // "denim".
                    binding.webView.loadUrl(
                        UpdateFollowingStatePostMessageBuilder.HASHTAG.makePostMessage(
                            it.keyword.removePrefix("#"),
                            true,
                        ),
                    )
                }
            }.disposeOnDestroyView()

        HashtagEvent.stream
            .ofType(HashtagEvent.HashtagUnfollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (hasBinding()) {
                    binding.webView.loadUrl(
                        UpdateFollowingStatePostMessageBuilder.HASHTAG.makePostMessage(
                            it.keyword.removePrefix("#"),
                            false,
                        ),
                    )
                }
            }.disposeOnDestroyView()
    }

    /**
     * Ignored when not resumed so that a hidden page cannot change the parent's swipe; onPause
     * bypasses this on purpose.
     */
    private fun setParentFeedsEnabled(enabled: Boolean) {
        if (!isResumed) return

        (parentFragment as? FeedsFragment)?.setSwipeEnabled(enabled)
    }

    /**
     * Starts the 4-second timer only for two or more banners; any earlier timer is disposed first
     * so two never run together.
     */
    private fun startBannerAutoScroll() {
        withState(homeBannerViewModel) { state ->
            if (state.banners.count() > 1) {
                bannerTimer?.dispose()
                bannerTimer =
                    Observable.interval(4, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy {
                            // Each tick moves one page forward from wherever the user left the
                            // pager.
                            val currentPosition = binding.bannerViewPager.currentItem
                            // The last valid position is Int.MAX_VALUE - 1, so a step that would
                            // reach Int.MAX_VALUE wraps to 0.
                            val nextPosition = if (currentPosition + 1 != Int.MAX_VALUE) currentPosition + 1 else 0

                            binding.bannerViewPager.currentItem = nextPosition

                            // Uses the banner list captured when the timer started; with 3
                            // banners, next position 1073741824 gives index 1 and "2/3".
                            val size = state.banners.count()
                            val index = nextPosition % size

                            binding.bannerPageIndicator.text = "${index + 1}/$size"
                        }.disposeOnDestroyView()
            }
        }
    }

    private fun cancelBannerAutoScroll() {
        bannerTimer?.dispose()
    }

    private fun subscribeViewModel() {
        // A failed banner request shows the empty state; UniqueOnly with its own key keeps a value
        // already handled from being delivered again when the view is recreated.
        homeBannerViewModel.onEach(HomeBannerState::bannerRequest, deliveryMode = UniqueOnly("bannerRequest")) {
            if (it is Fail) {
                showEmptyState()
            }
        }

        // Non-empty lists set up the pager; an empty list shows the empty state.
        homeBannerViewModel.onEach(HomeBannerState::banners, deliveryMode = UniqueOnly("home_banners")) { banners ->
            if (banners.isNotEmpty()) {
                binding.scrollView.setPaddingTop(0)

                binding.bannerPageIndicator.visibleWhen = banners.count() != 1
                binding.bannerViewPager.run {
                    // The old list is read before it is replaced so DiffUtil can compare the two.
                    val oldBanners = (adapter as? BannerPagerAdapter)?.banners.orEmpty()

                    if (adapter == null) {
                        adapter = BannerPagerAdapter()
                    }
                    (adapter as BannerPagerAdapter).run {
                        this.banners = banners

                        DiffUtil.calculateDiff(BannerDiffCallback(oldBanners, banners))
                            .dispatchUpdatesTo(this)

                        // Starts near the middle of the virtual range, rounded down to a multiple
                        // of the list size, so the user can swipe either way and lands on banner
                        // 0; with 4 banners, 1073741823 becomes 1073741820. For one banner
                        // itemCount is 1, so the position is 0.
                        setCurrentItem(
                            (this@run.itemCount / 2).let { it - (it % banners.size) },
                            false,
                        )
                    }

                    visible()
                }
                // Banners sit under the expanded app bar, so the transparent style is applied.
                updateBannerStyle(false)

                startBannerAutoScroll()
            } else {
                showEmptyState()
            }
        }
    }

    /**
     * White mode is used when collapsed or when there are no banners; otherwise a transparent
     * background with translucent colors shows the banner through the bar. Nothing changes unless
     * resumed and attached to a context.
     */
    private fun updateBannerStyle(enable: Boolean) {
        if (isResumed) {
            withState(homeBannerViewModel) { state ->
                val forceWhiteMode = enable || state.banners.isEmpty()
                context?.let {
                    bannerViewModel.update(
                        if (forceWhiteMode) Color.WHITE else Color.TRANSPARENT,
                        if (forceWhiteMode) ContextCompat.getColor(it, com.tortefen.android.R.color.gray_60) else ContextCompat.getColor(it, com.tortefen.android.R.color.white_alpha_70),
                        if (forceWhiteMode) ContextCompat.getColor(it, com.tortefen.android.R.color.gray_100) else Color.WHITE,
                        if (forceWhiteMode) ContextCompat.getColor(it, com.tortefen.android.R.color.gray_10) else ContextCompat.getColor(it, com.tortefen.android.R.color.gray_10_alpha_30),
                        forceWhiteMode,
                        !forceWhiteMode,
                        false,
                    )
                }
            }
        }
    }

    /**
     * Without banners, the scroll view is padded by the inset plus 56dp so the page starts below
     * the bar, and the WebView takes nested scrolling.
     */
    private fun showEmptyState() {
        binding.bannerViewPager.gone()
        binding.scrollView.setPaddingTop(topInset + fragmentDipToPxInt(56))
        binding.webView.isNestedScrollingEnabled = true

        updateBannerStyle(true)
    }

    /**
     * Safe to call more than once, because a page already loaded is not reloaded.
     */
    fun loadHomeUrlIfBlank() {
        if (binding.webView.url.isNullOrEmpty()) {
            binding.webView.loadUrl(currentUrl)
        }
    }

    /**
     * Only scrolls when the view exists; the app bar and banners are left as they are.
     */
    override fun dismiss() {
        if (hasBinding()) {
            binding.webView.scrollToTop()
        }
    }

    /**
     * Inner class so that clicks can use the fragment's event tracker and context.
     */
    inner class BannerPagerAdapter :
        RecyclerView.Adapter<HomeBannerViewHolder>() {
        var banners: List<Banner> = listOf()

        // 배너가 2개 이상이면 무한 스크롤
        override fun getItemCount(): Int {
            // Two or more banners give Int.MAX_VALUE positions for endless swiping; zero or one
            // give the real count.
            return if (banners.isNotEmpty() && banners.size != 1) {
                Int.MAX_VALUE
            } else {
                banners.size
            }
        }

        override fun onBindViewHolder(
            holder: HomeBannerViewHolder,
            position: Int,
        ) {
            // Positions are folded back onto the list with modulo; with no banners getItemCount
            // returns 0, so this is not reached.
            banners.getOrNull(position % banners.size)?.let { banner ->
                val clickListener: View.OnClickListener =
                    View.OnClickListener {
                        // A click logs the banner, then opens its landing URL, recording home as
                        // the previous screen.
                        eventTracker.track(ClickHeroBanner(banner.id.toString()))
                        context?.startDeepLinkActivity(
                            deepLink = banner.landingUrl,
                            previousScreen = ScreenType.SERVICE_HOME.screenName,
                        )
                    }
                holder.bind(banner, clickListener)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): HomeBannerViewHolder {
            return HomeBannerViewHolder(parent)
        }
    }

    /**
     * Items match by banner id, and contents match by full equality, so a changed banner with the
     * same id is rebound rather than moved.
     */
    class BannerDiffCallback(old: List<Banner>, new: List<Banner>) : DiffUtil.Callback() {
        private val oldList = old
        private val newList = new

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; everything it needs is injected or read from
         * view models.
         */
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }
}
