/*
 * Hosts the store section as a tabbed pager whose pages, titles, analytics screen names and
 * tracking events all come from the menu list that getMenus returns, so a pager position means the
 * menu at that index. setupTabs, run from onViewCreated, attaches a TabAdapter, puts a StoreTab on
 * each tab, sets the ranking badge from the last stored visit time, and wires page-change
 * tracking. Page fragments are created lazily by the adapter and found again by their pager tag.
 * setCategories, refresh and setMenuBadge use the binding, so the first two return early when the
 * fragment is not attached or has no view.
 */
package com.tortefen.android.feature.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import core.framework.config.FeatureFlagManager
import core.framework.tracking.EventTracker
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.databinding.FragmentStoreBinding
import com.tortefen.android.base.BaseFragment
import com.tortefen.android.remoteconfig.RemoteConfigManager
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.preference.SharedPreferenceManager
import com.tortefen.android.feature.feed.ArgumentsReceiver
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.ranking.RankingArgs
import com.tortefen.android.feature.ranking.RankingFragment
import com.tortefen.android.feature.shared.CategoryListener
import com.tortefen.android.feature.shared.RefreshableFragment
import com.tortefen.android.feature.shared.components.MenuTabLayout
import com.tortefen.android.feature.shared.components.TabViewPager
import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragment
import com.tortefen.android.feature.shop.goodsbundle.home.GoodsBundleHomeFragment
import com.tortefen.android.feature.shop.home.StoreHomeFragment
import com.tortefen.android.event.BrandTabEvent
import com.tortefen.android.event.BrandsRefreshEvent
import com.tortefen.android.event.CategoryTabEvent
import com.tortefen.android.event.GoodsBundleRefreshEvent
import com.tortefen.android.event.HomeTabEvent
import com.tortefen.android.event.PromotionTabEvent
import com.tortefen.android.event.RankingTabEvent
import com.tortefen.android.event.TabTouchEvents
import com.tortefen.common.TabItem
import com.tortefen.common.view.ViewPagerListeners
import com.tortefen.common.view.ViewPagerTags
import java.util.Calendar
import javax.inject.Inject

class StoreFragment : BaseDi2Fragment<FragmentStoreBinding>(FragmentStoreBinding::inflate),
    CategoryListener, ArgumentsReceiver {

    /**
     * text is the tab title and the PROMOTION event payload, and screenName is passed to
     * MainActivity when a tab becomes selected.
     */
    enum class Menu(val text: String, val screenName: String) : TabItem {
        HOME("스토어 홈", AnalyticsScreen.STORE_HOME.screenName),
        RANKING("베스트", AnalyticsScreen.STORE_RANKING.screenName),
        CATEGORY("카테고리", AnalyticsScreen.STORE_CATEGORY.screenName),
        /**
         * The PROMOTION label is fixed once, when the enum is first initialized: the remote title
         * if it is not blank, otherwise the fixed fallback label.
         */
        PROMOTION(if (RemoteConfigManager().getPromotionTitle().isNotBlank()) RemoteConfigManager().getPromotionTitle() else "스타일쇼", AnalyticsScreen.STORE_CATALOG.screenName),
        BRAND("브랜드", AnalyticsScreen.STORE_BRAND.screenName)
    }

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Stays null until setupTabs runs, then follows every page change.
     */
    private var selectedMenu: Menu? = null

    /**
     * The adapter registers each page under a tag built from the pager and position, so this
     * returns null for a page that has not been created yet.
     */
    private fun getPageFragment(position: Int): Fragment? {
        val viewPager = binding.vpContentsPager
        return childFragmentManager.findFragmentByTag(
            ViewPagerTags.makeFragmentName(viewPager, position)
        )
    }

    companion object {
        /**
         * Both values go into the arguments bundle, so they are still there when the fragment is
         * recreated: the categories are applied at the end of setupTabs and the parcelable is
         * handed to the ranking page.
         */
        fun newInstance(categories: ArrayList<TabItem>?, args: Parcelable?): StoreFragment {
            return StoreFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_KEY_SERIALIZABLE_CATEGORY", categories)
                    putParcelable("KEY_ARGS", args)
                }
            }
        }
    }

    /**
     * Every adapter, tracking and badge lookup calls this again, so indices depend on the
     * promotion flag; with it off, BRAND is at index 3 instead of 4.
     */
    private fun getMenus(): List<Menu> {
        return if (firebaseRemoteConfigManager.isPromotionEnabled()) {
            listOf(Menu.HOME, Menu.RANKING, Menu.CATEGORY, Menu.PROMOTION, Menu.BRAND)
        } else {
            listOf(Menu.HOME, Menu.RANKING, Menu.CATEGORY, Menu.BRAND)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; pages are
     * built once by getItem and reused by tag.
     */
    inner class TabAdapter : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getPageTitle(position: Int): String {
            return getMenus()[position].text
        }

        override fun getCount(): Int {
            return getMenus().size
        }

        override fun getItem(position: Int): Fragment {
            // Only the ranking page uses these arguments, and they become null unless they are a
            // RankingArgs.
            val args = arguments?.getParcelable<Parcelable>("KEY_ARGS")
            return when (getMenus()[position]) {
                Menu.HOME -> {
                    StoreHomeFragment.newInstance()
                }
                Menu.RANKING -> {
                    RankingFragment.newInstance(args as? RankingArgs)
                }
                Menu.CATEGORY -> {
                    GoodsBundleHomeFragment.newInstance()
                }
                Menu.PROMOTION -> {
                    StoreCatalogWebViewFragment.newInstance()
                }
                Menu.BRAND -> {
                    StoreBrandsFragment.newInstance()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTabs() {
        binding.vpContentsPager.apply {
            adapter = TabAdapter()
        }
        binding.menuTabLayout.apply {
            setupWithViewPager(binding.vpContentsPager)

            (children.firstOrNull() as? ViewGroup)?.children?.forEachIndexed { position, view ->
                getTabAt(position)?.apply {
                    customView = StoreTab(requireContext()).apply {
                        setLabel(binding.vpContentsPager.adapter?.getPageTitle(position) ?: getString(R.string.store))
                    }
                }
                // Tracks taps on the ranking tab
                view.setOnTouchListener(TabTouchListener(position, this, this@StoreFragment))
            }
        }

        // The cutoff is the latest 06:00 at or before now: at 03:00 it is 06:00 of the previous
        // day, and at 10:00 it is 06:00 today.
        val calendar = Calendar.getInstance()
        val nowHour = calendar.get(Calendar.HOUR_OF_DAY)
        if (nowHour < 6) {
            calendar.add(Calendar.DATE, -1)
        }
        calendar.set(Calendar.HOUR_OF_DAY, 6)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val lastCalculateTime = calendar.timeInMillis
        val lastRankingVisitTime = sharedPreferenceManager.lastRankingVisitTime()
        // -1 means no recorded visit, so the badge shows when the ranking was never visited or was
        // last visited before the cutoff.
        if (lastRankingVisitTime == -1L || lastRankingVisitTime < lastCalculateTime) {
            setMenuBadge(Menu.RANKING, true)
        }

        // Each page change records its tab event before updating the selected menu and screen
        // name.
        ViewPagerListeners.addOnPageChangeListener(binding.vpContentsPager) { position ->
            trackPageEvent(position)
            updateSelectedMenu(position)
        }
        // Sets the starting menu and screen name directly; no tab event is tracked for it.
        updateSelectedMenu(0)

        // EXTRA_KEY_SERIALIZABLE_CATEGORY 로 넘어온 arguments 를 처리한다.
        val tabs = arguments?.getSerializable("EXTRA_KEY_SERIALIZABLE_CATEGORY") as? ArrayList<TabItem>
        // Runs after the adapter is attached, so it can move the pager to the requested tab.
        tabs?.let { setCategories(it) }
    }

    private fun updateSelectedMenu(position: Int) {
        selectedMenu = getMenus()[position]
        (activity as? MainActivity)?.setScreenName(getMenus()[position].screenName)
    }

    /**
     * Returns false on every event, so the touch still reaches the tab's own click and selection
     * handling; a ranking tap is recorded on ACTION_UP.
     */
    private class TabTouchListener(
        private val position: Int,
        private val layout: MenuTabLayout,
        private val fragment: StoreFragment
    ) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    if (fragment.getMenus()[position] == Menu.RANKING) {
                        fragment.eventTracker.track(TabTouchEvents.RANKING)
                    }
                    // For Handling OnSelected Event
                    false
                }
                else -> false
            }
        }
    }

    /**
     * PROMOTION is the only event that carries data: the current tab label.
     */
    private fun trackPageEvent(position: Int) {
        val selectedMenu = getMenus()[position]
        when (selectedMenu) {
            Menu.HOME -> {
                eventTracker.track(HomeTabEvent())
            }
            Menu.RANKING -> {
                eventTracker.track(RankingTabEvent())
            }
            Menu.CATEGORY -> {
                eventTracker.track(CategoryTabEvent())
            }
            Menu.PROMOTION -> {
                eventTracker.track(PromotionTabEvent(selectedMenu.text))
            }
            Menu.BRAND -> {
                eventTracker.track(BrandTabEvent())
            }
        }
    }

    /**
     * The first category picks the tab. For example, [RANKING] while on HOME moves the pager to
     * index 1. A null or empty list, or a tab that is already current, scrolls the current page to
     * the top instead if it is a RefreshableFragment.
     */
    override fun setCategories(categories: ArrayList<TabItem>?) {

        if (!isAdded || view == null) return

        val fragment = getPageFragment(binding.vpContentsPager.currentItem)
        val storeFragment = fragment as? RefreshableFragment
        val selectedCategory = categories?.firstOrNull()
        val menuIndex = getMenus().indexOf(selectedCategory)
        if (!categories.isNullOrEmpty() && binding.vpContentsPager.currentItem != menuIndex) {
            binding.vpContentsPager.currentItem = menuIndex
        } else {
            storeFragment?.scrollToTop()
        }
    }

    /**
     * Forwards to every child fragment that is a BaseFragment, including pages that are not
     * visible.
     */
    override fun dispatchArguments(arguments: Parcelable) {
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? BaseFragment)?.dispatchArguments(arguments)
        }
    }

    /**
     * Only tracks; the action depends on the current page's type, and a ranking page gets nothing.
     */
    fun refresh() {
        if (!isAdded || view == null) return

        val fragment = getPageFragment(binding.vpContentsPager.currentItem)
        if (fragment is StoreHomeFragment) {
            fragment.trackScreenEntry()
        } else if (fragment is StoreCatalogWebViewFragment) {
            fragment.trackCatalogView()
        } else if (fragment is GoodsBundleHomeFragment) {
            eventTracker.track(GoodsBundleRefreshEvent())
        } else if (fragment is StoreBrandsFragment) {
            eventTracker.track(BrandsRefreshEvent())
        }
    }

    fun getSelectedMenu() = selectedMenu

    /**
     * The tab index comes from getMenus; nothing happens if that tab is missing or its custom view
     * is not a StoreTab.
     */
    fun setMenuBadge(menu: Menu, visible: Boolean) {
        binding.menuTabLayout.getTabAt(getMenus().indexOf(menu))?.customView.let { it as? StoreTab }?.apply {
            setBadgeVisible(visible)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs and pager need the inflated binding, so setup waits until the view exists.
        setupTabs()
    }

    override fun getContentsPager(): TabViewPager {
        return binding.vpContentsPager
    }
}
