/*
 * Hosts the feed screen: a tab bar with cart, search and hidden-menu buttons above a pager whose
 * pages are the feed sub-fragments listed in FeedTab.tabs. onViewCreated connects the streams
 * first: window insets size the bars, the cart count updates the badge, and banner state colors
 * the tab bar. It then builds the pager, and sub-tab targets from the arguments or onTargets
 * choose a page on a later pass. Opening the hidden menu applies a fixed white palette, and
 * closing it reads the banner state again through withState. Most methods touch binding, so they
 * only work while the view exists.
 */
package com.tortefen.android.feature.feed

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickStyleFeedTab
import com.tortefen.android.analytics2.ViewHiddenMenu
import com.tortefen.android.base.BaseFragment
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.binding.FeedsBinding as FragmentFeedsBinding
import com.tortefen.android.feature.feed.beauty.BeautyFeedFragment
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragment
import com.tortefen.android.feature.feed.fashion.FashionFeedFragment
import com.tortefen.android.feature.feed.following.FollowingFeedActivity
import com.tortefen.android.feature.feed.home.HomeFragment
import com.tortefen.android.feature.feed.hot.HotFeedFragment
import com.tortefen.android.feature.feed.newfeed.NewFeedActivity
import com.tortefen.android.feature.feed.qna.QnaFeedsActivity
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedActivity
import com.tortefen.android.feature.feed.shared.banner.BannerState
import com.tortefen.android.feature.feed.shared.banner.BannerViewModel
import com.tortefen.android.feature.main.InsetsHolder
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.search.SearchActivity
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.ShareTargetsListener
import com.tortefen.android.feature.shared.components.TabViewPager
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.styleguide.StyleGuideActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.common.Persistable
import com.tortefen.common.emptyString
import com.tortefen.common.exceptions.FragmentNotAttachedException
import com.tortefen.common.util.addOnPageSelectedListener
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.isVisible
import com.tortefen.common.util.makeFragmentTag
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setImageRes
import com.tortefen.common.util.setImageTintColor
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.common.util.isRunning
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.event.EventTracker

/**
 * Acts as TabViewPagerHost by exposing its pager, and receives share targets through onTargets.
 */
class FeedsFragment :
    BaseMavericksFragment<FragmentFeedsBinding>(FragmentFeedsBinding::inflate),
    TabViewPagerHost,
    ShareTargetsListener {

    /**
     * Reads binding on every access, so it is only valid between view creation and destruction.
     */
    override val tabViewPager: TabViewPager
        get() = binding.viewPager

    /**
     * Passed as previousScreen to search and to every activity the hidden menu opens. This class
     * only ever clears it, in onPause, so any other value comes through the public setter.
     */
    var selectedTag: String? = null
    /**
     * Only selectTab writes this, at setup and on each page selection.
     */
    var currentTab: FeedTab? = null
        private set

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var cartCountManager: CartCountManager

    @Inject
    lateinit var eventTracker: EventTracker

    companion object {
        /**
         * subTabs may be null. Its key is read twice: setupViewPager hands the list to onTargets
         * to pick a page, and the adapter hands it to HotFeedFragment.
         */
        fun newInstance(subTabs: ArrayList<Persistable>?) = FeedsFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "EXTRA_KEY_SERIALIZABLE_SUB_TAB",
                        subTabs
                    )
                }
            }
    }

    /**
     * Scoped to the activity, so every fragment in that activity shares this banner state.
     */
    private val bannerViewModel: BannerViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tab line and hidden menu sit 56dp below the top inset. For example, a 24px inset at
        // density 3 gives 24 + 168 = 192px. The subscription is disposed with the view.
        InsetsHolder.insetsSubject.subscribeBy { insets ->
            binding.tabBar.setPaddingTop(insets.top)
            binding.tabBarForegroundAlpha.setPaddingTop(insets.top)
            binding.statusBarForegroundAlpha.layoutParams.height = insets.top
            binding.tabLine.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top + fragmentDipToPxInt(56)
            }
            binding.hiddenMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top + fragmentDipToPxInt(56)
            }
        }.disposeOnDestroyView()
        // Runs before setupViewPager, whose adapter and tab views read FeedTab.tabs.
        FeedTab.setupDefaultTabs()
        binding.cartButton.setOnClickListener { CartActivity.start(requireContext()) }
        binding.searchButton.setOnClickListener {
            SearchActivity.startFromContext(
                context = requireContext(),
                previousScreen = selectedTag
            )
        }
        binding.hiddenMenuButton.setOnClickListener {
            // Visibility of the menu decides the toggle direction.
            if (binding.hiddenMenu.isVisible()) this.dismissHiddenMenu() else this.openHiddenMenu()
        }
        // Success sets the badge to the count as an Int and Fail only prints the error. Other
        // async states leave the badge alone. The collector is cancelled with the view's lifecycle
        // scope.
        cartCountManager.stream.onEach { state ->
            when (val asyncCartCount = state.async) {
                is Success ->
                    binding.cartButton.count = asyncCartCount().toInt()
                is Fail ->
                    asyncCartCount.error.printStackTrace()
                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Asks for a fresh count each time the view is created.
        cartCountManager.fetchCartCount()

        // RedeliverOnStart delivers the current state tuple again whenever the view starts, so a
        // recreated view also receives the banner colors.
        bannerViewModel.onEach(
            BannerState::backgroundColor, BannerState::defaultTextColor, BannerState::selectedTextColor,
            BannerState::tabLineColor, BannerState::isCollapsed, BannerState::showGradient,
            BannerState::showTabForegroundAlpha, deliveryMode = RedeliverOnStart
        ) { backgroundColor, defaultTextColor, selectedTextColor, tabLineColor,
            isCollapsed, showGradient, showTabForegroundAlpha ->
            applyTabColors(
                backgroundColor, defaultTextColor, selectedTextColor, tabLineColor,
                showGradient, showTabForegroundAlpha
            )
            (activity as? MainActivity)?.setLightStatusBars(isCollapsed)
        }
        // Runs after the onEach subscription is registered, so the state produced by reset reaches
        // applyTabColors.
        bannerViewModel.reset()

        // Comes last, after every stream is connected and the banner is reset.
        setupViewPager()
    }

    override fun onPause() {
        // Cleared on pause, so later launches do not carry a tag left over from before.
        selectedTag = null
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaches the adapter, which holds childFragmentManager, before the view goes away.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results are forwarded, and only to the page currently shown. Nothing is
        // forwarded when that page's fragment has not been created.
        if (resultCode != RESULT_OK) return
        getFragmentAt(binding.viewPager.currentItem)?.onActivityResult(requestCode, resultCode, data)
    }

    fun setSwipeEnabled(enabled: Boolean) {
        binding.viewPager.swipeEnabled = enabled
    }

    /**
     * Left empty because the UI is updated by the onEach subscription and explicit calls instead.
     */
    override fun invalidate() {}

    /**
     * Used when onTargets gets no targets. Only a current page that is Dismissible is told to
     * dismiss; any other page is left unchanged.
     */
    private fun refreshCurrentPage() {
        childFragmentManager
            .findFragmentByTag(binding.viewPager.makeFragmentTag(binding.viewPager.currentItem))
            ?.let {
                if (it is Dismissible) {
                    it.dismiss()
                }
            }
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            adapter = FeedsPagerAdapter(childFragmentManager)
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
        }.also { viewPager ->
            binding.feedTabLayout.setupWithViewPager(viewPager, true)
            // getTabAt returns null for an index with no tab, so the ?. call skips that index.
            for (i in 0..FeedTab.tabs.size) {
                binding.feedTabLayout.getTabAt(i)?.customView =
                    FeedsTabItem(requireContext()).also {
                        it.setTitle(binding.viewPager.adapter?.getPageTitle(i) ?: emptyString())
                    }
            }
            // Every page change closes the hidden menu, which also restores the banner colors. It
            // then records the new tab and sends an analytics event named after that tab's
            // screenName.
            binding.viewPager.addOnPageSelectedListener { position ->
                dismissHiddenMenu()
                selectTab(position)
                eventTracker.track(ClickStyleFeedTab(FeedTab.tabs[position].screenName))
            }
        }
        binding.hiddenMenuBg.setOnClickListener { dismissHiddenMenu() }
        // The listener above only reacts to page changes, so the first page is recorded here
        // directly.
        selectTab(0)
        // Null or empty arguments lead to refreshCurrentPage. Otherwise the first FeedTab in the
        // list picks the page.
        onTargets(
            arguments?.getSerializable("EXTRA_KEY_SERIALIZABLE_SUB_TAB") as? ArrayList<Persistable>
        )
    }

    private fun selectTab(position: Int) {
        // position must be a valid index into FeedTab.tabs, or this throws.
        currentTab = FeedTab.tabs[position]
    }

    @SuppressLint("CheckResult")
    private fun selectTabFromState(tab: FeedTab) {
        // Runs from a posted callback, so the view may already be gone, and the tab may not be in
        // the current list.
        if (!FeedTab.containsTab(tab) || !hasBinding()) {
            return
        }
        dismissHiddenMenu()
        // An index of -1 would become 0. If the page actually changes, the page listener updates
        // currentTab and logs the tab event.
        binding.viewPager.setCurrentItem(FeedTab.tabs.indexOf(tab).coerceAtLeast(0))
    }

    /**
     * Only the first element is used, and only when it is a FeedTab. Other types are ignored
     * without any effect.
     */
    override fun onTargets(targets: ArrayList<Persistable>?) {
        if (!hasBinding()) {
            return
        }

        if (targets.isNullOrEmpty()) {
            refreshCurrentPage()
        } else {
            (targets.firstOrNull() as? FeedTab)?.let { tab ->
                binding.viewPager.post {
                    selectTabFromState(tab)
                }
            }
        }
    }

    override fun onArgumentsReceived(arguments: Parcelable) {
        // When the fragment is not running, the arguments are dropped and a
        // FragmentNotAttachedException is reported instead.
        if (!isRunning()) {
            eventTracker.trackError(FragmentNotAttachedException(this))
            return
        }
        binding.viewPager.post {
            // Delivered to every child fragment that is a BaseFragment, including offscreen pages,
            // not just the current one.
            childFragmentManager.fragments.forEach {
                ((it as? BaseFragment<*>))?.onArgumentsReceived(arguments)
            }
        }
    }

    /**
     * selectedTextColor tints the tab indicator and the search and cart icons, while
     * defaultTextColor tints the hidden-menu arrow. Both colors go to every custom tab item. One
     * flag controls both foreground-alpha overlays.
     */
    private fun applyTabColors(
        bgColor: Int,
        defaultTextColor: Int,
        selectedTextColor: Int,
        tabLineColor: Int,
        showGradient: Boolean,
        showTabForegroundAlpha: Boolean
    ) {
        binding.tabBar.setBackgroundColor(bgColor)
        binding.tabLine.setBackgroundColor(tabLineColor)
        binding.feedTabLayout.setSelectedTabIndicatorColor(selectedTextColor)
        binding.searchButton.setImageTintColor(selectedTextColor)
        binding.cartButton.setImageTintColor(selectedTextColor)
        binding.hiddenMenuButton.setImageTintColor(defaultTextColor)
        binding.tabBarForegroundAlpha.setVisibleWhen(showTabForegroundAlpha)
        binding.statusBarForegroundAlpha.setVisibleWhen(showTabForegroundAlpha)
        binding.gradient.setVisibleWhen(showGradient)
        for (i in 0..binding.feedTabLayout.tabCount) {
            (binding.feedTabLayout.getTabAt(i)?.customView as? FeedsTabItem)?.run {
                this.defaultTextColor = defaultTextColor
                this.selectedTextColor = selectedTextColor
            }
        }
    }

    /**
     * Adds the status bar style to applyTabColors. Only the hidden-menu open and close paths call
     * it.
     */
    private fun applyThemeColors(
        bgColor: Int,
        defaultTextColor: Int,
        selectedTextColor: Int,
        tabLineColor: Int,
        showGradient: Boolean = false,
        isLightStatusBar: Boolean,
        showTabForegroundAlpha: Boolean
    ) {
        applyTabColors(
            bgColor, defaultTextColor, selectedTextColor, tabLineColor,
            showGradient, showTabForegroundAlpha
        )
        (activity as? MainActivity)?.setLightStatusBars(isLightStatusBar)
    }

    private fun openHiddenMenu() {
        eventTracker.track(ViewHiddenMenu)
        // The menu items are built lazily on first open and reused after that.
        if (binding.hiddenMenu.childCount == 0) {
            populateHiddenMenu()
        }
        binding.hiddenMenu.setVisible()
        binding.hiddenMenuBg.setVisible()
        binding.hiddenMenuButton.setImageRes(R.drawable.ic_arrow_up_24_line)

        // Without a context, the menu still opens but keeps the banner colors. Otherwise it
        // applies white with gray text and hides the gradient and overlays, using light status
        // bars.
        context?.let { context ->
            applyThemeColors(
                bgColor = Color.WHITE,
                defaultTextColor = ContextCompat.getColor(context, R.color.gray_60),
                selectedTextColor = ContextCompat.getColor(context, R.color.gray_100),
                tabLineColor = ContextCompat.getColor(context, R.color.gray_10),
                showGradient = false,
                isLightStatusBar = true,
                showTabForegroundAlpha = false
            )
        }
    }

    /**
     * Called on page changes, on tab selection from targets, on a tap outside the menu, and before
     * a menu item launches. It reapplies the banner state every time, even if the menu was already
     * closed.
     */
    private fun dismissHiddenMenu() {
        binding.hiddenMenu.setGone()
        binding.hiddenMenuBg.setGone()
        binding.hiddenMenuButton.setImageRes(R.drawable.ic_arrow_down_24_line)

        // Restores the banner's colors, including its gradient visibility.
        withState(bannerViewModel) {
            applyThemeColors(
                bgColor = it.backgroundColor,
                defaultTextColor = it.defaultTextColor,
                selectedTextColor = it.selectedTextColor,
                tabLineColor = it.tabLineColor,
                showGradient = it.showGradient,
                isLightStatusBar = it.isCollapsed,
                showTabForegroundAlpha = it.showTabForegroundAlpha
            )
        }
    }

    /**
     * Adds one item per FeedSection in enum order. Titles are uppercased with Locale.ENGLISH, so
     * the result does not depend on the device locale.
     */
    private fun populateHiddenMenu() {
        if (binding.hiddenMenu.childCount > 0) {
            return
        }

        FeedSection.values().forEach { menu ->
            binding.hiddenMenu.addView(
                FeedsHiddenMenuItem(requireContext()).also { item ->
                    item.menu = menu
                    item.setTitle(getString(menu.titleRes).uppercase(Locale.ENGLISH))
                    item.isSelected = false
                    item.setOnClickListener {
                        // Closes the menu, restoring the banner colors, before launching the
                        // chosen section. Sections not matched below only close the menu.
                        dismissHiddenMenu()
                        item.menu?.run {
                            when (this) {
                                FeedSection.STYLE_GUIDE -> StyleGuideActivity.createIntent(requireContext(), selectedTag).also {
                                    startActivity(it)
                                }
                                FeedSection.SECONDHAND -> SecondhandFeedActivity.createIntent(requireContext(), selectedTag).also {
                                    startActivity(it)
                                }
                                FeedSection.QUESTION -> QnaFeedsActivity.createIntent(requireContext(), selectedTag).also {
                                    startActivity(it)
                                }
                                FeedSection.NEW -> NewFeedActivity.newIntent(requireContext(), selectedTag).also {
                                    startActivity(it)
                                }
                                FeedSection.FOLLOWING -> FollowingFeedActivity.createIntent(requireContext(), selectedTag).also {
                                    startActivity(it)
                                }
                                // Opens a fixed web page in WebViewActivity instead of a feed
                                // activity.
                                FeedSection.EVENT -> {
                                    val intent =
                                        WebViewActivity.buildIntent(
                                            requireContext(),
                                            url = "https://www.fashion-app.example/event-news",
                                            previousScreen = selectedTag
                                        )
                                    startActivity(intent)
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns null when childFragmentManager holds no fragment under the tag built for this
     * position.
     */
    private fun getFragmentAt(position: Int): Fragment? {
        return childFragmentManager.findFragmentByTag(binding.viewPager.makeFragmentTag(position))
    }

    /**
     * An inner class, so getItem can read the outer fragment's arguments. With this behavior only
     * the current page reaches RESUMED, and the other pages stop at STARTED.
     */
    inner class FeedsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Reads FeedTab.tabs on every call, so the page count follows whatever setupDefaultTabs
         * produced.
         */
        override fun getCount(): Int = FeedTab.tabs.size

        override fun getPageTitle(position: Int) = FeedTab.tabs[position].label

        override fun getItem(position: Int): Fragment {
            // Only HOT receives the sub-tab list. Any tab without a case here gets a blank
            // Fragment.
            return when (FeedTab.tabs[position]) {
                FeedTab.HOME -> HomeFragment.create()
                FeedTab.HOT -> HotFeedFragment.newInstance(
                    arguments?.getSerializable("EXTRA_KEY_SERIALIZABLE_SUB_TAB") as? ArrayList<Persistable>
                )
                FeedTab.FASHION -> FashionFeedFragment.newInstance()
                FeedTab.DAILY_LOOK -> DailyLookFeedFragment.newInstance()
                FeedTab.BEAUTY -> BeautyFeedFragment.create()
                else -> Fragment()
            }
        }
    }
}
