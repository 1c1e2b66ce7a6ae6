/*
 * Shows the store browse screen: a looping banner carousel above a three-tab pager with goods,
 * ranking and brand pages, plus a search toolbar that changes look as the app bar collapses.
 * onViewCreated wires the views, subscribes to BrowseViewModel state and starts the first fetch.
 * Banner data from the state feeds BrowseBannerAdapter, and a 3-second interval advances the
 * carousel between onResume and onPause. The app bar's collapse state goes through
 * isCollapsedSubject to MainActivity's status bar style, and onTargets lets callers switch tabs or
 * dismiss the current page.
 */
package com.tortefen.android.feature.browse

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import app.scroll.AppBarStateListener
import app.scroll.AppBarStateListener.AppBarState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.appbar.AppBarLayout
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.FragmentBrowseBinding
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.feature.main.BottomNavigationView
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.main.InsetsHolder
import com.tortefen.android.feature.ranking.RankingArgs
import com.tortefen.android.feature.ranking.RankingFragment
import com.tortefen.android.feature.search.SearchActivity
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.ShareTargetsListener
import com.tortefen.android.feature.shared.components.TabViewPager
import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragment
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.shared.utils.IntentHelpers.NavigationActions
import com.tortefen.common.Persistable
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.makeFragmentTag
import com.tortefen.common.util.visible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BrowseFragment :
    BaseMavericksFragment<FragmentBrowseBinding>(FragmentBrowseBinding::inflate),
    ShareTargetsListener,
    TabViewPagerHost {

    /**
     * Mavericks view model scoped to this fragment; its banners and cartCount feed the UI, and its
     * initialFetchRequest must be Success before auto-scroll starts.
     */
    private val viewModel: BrowseViewModel by fragmentViewModel()

    @Inject
    lateinit var preferences: RemoteConfigManager

    private val bannerAdapter = BrowseBannerAdapter()
    /**
     * Holds the running auto-scroll subscription so cancelBannerAutoScroll can stop it; starting
     * again disposes the old one first, so at most one interval runs.
     */
    private var disposable: Disposable? = null
    /**
     * Starts at false (expanded) and keeps the last value, so onResume can replay it to reapply
     * the status bar style.
     */
    private val isCollapsedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val screen: ScreenType = ScreenType.BROWSE
    /**
     * Last tab read while a binding existed, so getSelectedTab can still answer after the view is
     * gone.
     */
    private var selectedTab: Tab? = null

    companion object {
        /**
         * Both arguments may be null; categories picks the tab to open at start, and rankingArgs
         * is passed to the ranking page only if it is a RankingArgs.
         */
        fun newInstance(categories: ArrayList<Persistable>?, rankingArgs: Parcelable?) =
            BrowseFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_KEY_SERIALIZABLE_CATEGORY", categories)
                    putParcelable("KEY_ARGS", rankingArgs)
                }
            }
    }

    /**
     * Each tab pairs its label with a screen name, and that name is sent to search as the screen
     * it was opened from.
     */
    enum class Tab(val text: String, val screenName: String) : Persistable {
        GOODS("상품", ScreenType.GOODS_HOME.screenName),
        RANKING("랭킹", ScreenType.STORE_RANKING.screenName),
        BRAND("브랜드", ScreenType.STORE_BRAND.screenName)
    }

    /**
     * This order sets the page positions used by the pager adapter, the custom tab views and
     * onTargets.
     */
    private fun getTabs() = listOf(Tab.GOODS, Tab.RANKING, Tab.BRAND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews attaches the adapters that the state callbacks write into, so it runs before
        // subscribing and before the fetch.
        setupViews()
        subscribeViewModelState()
        viewModel.initialFetch()
    }

    private fun setupViews() {
        // Push the header views below the top window inset
        InsetsHolder.insetsSubject.subscribeBy(
            onNext = { insets ->
                binding.collapsingToolbarLayout.scrimVisibleHeightTrigger = insets.top + fragmentDipToPxInt(57)
                binding.bannerTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The title sits 56 units below the inset plus an extra gap: 26 when the top
                    // inset is under fragmentDipToPxInt(38), otherwise 7.
                    topMargin = insets.top + fragmentDipToPxInt(56) + (if (insets.top < fragmentDipToPxInt(38)) fragmentDipToPxInt(26) else fragmentDipToPxInt(7))
                }
                binding.dummyToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }
                binding.searchToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }
            }
        ).disposeOnDestroyView()

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
                // Hides the gradient and switches the search toolbar style only in COLLAPSED;
                // every other state counts as expanded.
                isCollapsedSubject.onNext(state == AppBarState.COLLAPSED)
                binding.gradientView.visibility = if (state == AppBarState.COLLAPSED) View.GONE else View.VISIBLE
                binding.searchToolbar.setCollapsed(state == AppBarState.COLLAPSED)
            }
        })

        // A light status bar is asked for only while collapsed; the cast leaves other host
        // activities alone.
        isCollapsedSubject.subscribeBy(
            onNext = { isCollapsed ->
                (activity as? MainActivity)?.setLightStatusBars(isCollapsed)
            }
        ).disposeOnDestroyView()

        binding.searchToolbar.onClickSearchBar = View.OnClickListener {
            // Opens search with a shared element transition from the toolbar and passes the
            // current tab's screen name, or null if no tab is found.
            SearchActivity.startFromContext(
                requireContext(),
                BottomNavigationView.MenuItem.STORE,
                ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), binding.searchToolbar.searchTransitionPair),
                getSelectedTab()?.screenName
            )
        }

        binding.bannerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                withState(viewModel) { state ->
                    state.banners?.let { banners ->
                        val realPosition = position % banners.banners.size
                        val realCount = banners.banners.size
                        binding.bannerPageIndicator.text = "${realPosition + 1}/$realCount"
                        // 배너 위 타이틀
                        banners.banners.getOrNull(realPosition)?.let { banner ->
                            binding.bannerTitle.text = banner.title
                            binding.bannerSubTitle.text = banner.subTitle
                        }
                    }
                }
            }
        })

        binding.bannerViewPager.adapter = bannerAdapter
        binding.viewPager.adapter = TabPagerAdapter()
        // setupWithViewPager builds the tabs from the adapter's page titles, so the custom tab
        // views below can only be set after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        getTabs().forEachIndexed { index, tabInfo ->
            binding.tabLayout.getTabAt(index)?.let { tab ->
                tab.customView = BrowseTabItem(requireContext()).apply {
                    setTitle(tabInfo.text)
                }
            }
        }

        // The tab target given to newInstance opens its tab at start.
        onTargets(arguments?.getSerializable("EXTRA_KEY_SERIALIZABLE_CATEGORY") as? ArrayList<Persistable>)
    }

    /**
     * Runs only once the first fetch has succeeded and at least one banner exists.
     */
    private fun startBannerAutoScroll() {
        cancelBannerAutoScroll()
        withState(viewModel) { state ->
            if (state.initialFetchRequest is Success && state.banners != null && state.banners.banners.isNotEmpty()) {
                // First tick after 3 seconds, then every 3 seconds; each tick moves one page
                // forward on the main thread, and goes back to page 0 when the next index would be
                // Int.MAX_VALUE.
                disposable =
                    Observable.interval(3L, 3L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onNext = {
                                binding.bannerViewPager.setCurrentItem(
                                    if (binding.bannerViewPager.currentItem + 1 == Int.MAX_VALUE) 0 else binding.bannerViewPager.currentItem + 1
                                )
                            }
                        ).disposeOnDestroyView()
            }
        }
    }

    private fun cancelBannerAutoScroll() {
        disposable?.dispose()
    }

    private fun subscribeViewModelState() {
        // UniqueOnly makes each subscription deliver a value only when that property changes.
        viewModel.onEach(BrowseState::cartCount, UniqueOnly("cartCount")) {
            binding.searchToolbar.setCartCount(it)
        }

        // Null or empty banner lists leave the carousel as it is.
        viewModel.onEach(BrowseState::banners, UniqueOnly("banners")) { banners ->
            if (banners != null && banners.banners.isNotEmpty()) {
                binding.bannerPageIndicator.visible()

                // 이전 배너 리스트
                val oldList = bannerAdapter.getBanners()
                // 새 배너 리스트
                val newList = banners.banners
                // The old list is read before setBanners replaces it, so the diff compares the
                // previous and new contents.
                bannerAdapter.setBanners(newList)
                bannerAdapter.setOnBannerClickListener { url ->
                    NavigationActions.openUrl(requireContext(), url = url, sourceScreen = screen.screenName)
                }

                BrowseBannerDiffCallback(oldList, newList).let { diffCallback ->
                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    diffResult.dispatchUpdatesTo(bannerAdapter)
                    bannerAdapter.notifyDataSetChanged()
                }

                // Jump to the first banner closest to the middle of the adapter
                bannerAdapter.itemCount.div(2).let { initialPosition ->
                    binding.bannerViewPager.setCurrentItem(initialPosition - (initialPosition % banners.banners.size), false)
                }

                // Restarted after each new list so the timer counts from the jump.
                startBannerAutoScroll()
            }
        }
    }

    override val tabViewPager: TabViewPager get() = binding.viewPager

    /**
     * Stops the carousel while the fragment is not in the foreground; onResume starts it again.
     */
    override fun onPause() {
        cancelBannerAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sends the stored value again so MainActivity reapplies the status bar style when this
        // screen comes back.
        isCollapsedSubject.value?.let { isCollapsedSubject.onNext(it) }
        startBannerAutoScroll()
    }

    override fun onTargets(targets: ArrayList<Persistable>?) {
        // Can be called before the view exists, in which case nothing happens.
        if (!hasBinding()) return

        val currentFragment = findPageFragment(binding.viewPager.currentItem) as? Dismissible
        val index = getTabs().indexOf(targets?.firstOrNull())
        // Nothing to switch to, or already on the target tab: the current page is asked to dismiss
        // itself, if it is Dismissible.
        if (targets.isNullOrEmpty() || binding.viewPager.currentItem == index) {
            currentFragment?.dismiss()
        } else {
            binding.viewPager.currentItem = index
        }
    }

    /**
     * Looks up the child fragment for a page by the tag that makeFragmentTag builds for that
     * position.
     */
    private fun findPageFragment(position: Int) = childFragmentManager.findFragmentByTag(binding.viewPager.makeFragmentTag(position))

    inner class TabPagerAdapter :
        FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        override fun getPageTitle(position: Int) = getTabs()[position].text

        override fun getCount() = getTabs().size

        override fun getItem(position: Int): Fragment {
            // Read again for each page that is created; only the ranking page uses it.
            val rankingArgs = arguments?.getParcelable<Parcelable>("KEY_ARGS")
            return when (getTabs()[position]) {
                Tab.GOODS -> BrowseGoodsFragment.newInstance()
                Tab.RANKING -> RankingFragment.newInstance(rankingArgs as? RankingArgs)
                Tab.BRAND -> StoreBrandsFragment.newInstance()
            }
        }
    }

    /**
     * State is drawn through the onEach subscriptions instead, so nothing is done here.
     */
    override fun invalidate() {
    }

    fun getSelectedTab(): Tab? {
        // Updates the cache only while a binding exists; otherwise the last known tab is returned.
        if (hasBinding()) selectedTab = getTabs().getOrNull(binding.viewPager.currentItem)
        return selectedTab
    }
}
