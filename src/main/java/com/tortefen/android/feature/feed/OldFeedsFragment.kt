/*
 * Hosts a tabbed feed: a view pager whose pages are built from FeedTab.tabs, with each TabLayout
 * tab drawn by a FeedContentsTab view. setupViewPager wires the adapter, tab views and page
 * listener, then routes the sub-tab list stored in the arguments through onTargets. onTargets then
 * switches to the requested tab, or asks the current page to dismiss itself when the list is null
 * or empty. Child pages are found by the tag their pager adapter gives them, which is how dismiss
 * calls, activity results and received arguments reach them.
 */
package com.tortefen.android.feature.feed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tortefen.android.base.BaseFragment
import com.tortefen.android.binding.OldFeedsBinding as FragmentOldFeedsBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.feed.beauty.OldBeautyFeedFragment
import com.tortefen.android.feature.feed.dailylook.OldDailyLookFeedFragment
import com.tortefen.android.feature.feed.following.FollowingFeedFragment
import com.tortefen.android.feature.feed.home.OldHomeFragment
import com.tortefen.android.feature.feed.hot.OldHotFeedFragment
import com.tortefen.android.feature.feed.newfeed.NewFeedFragment
import com.tortefen.android.feature.feed.qna.QuestionFeedFragment
import com.tortefen.android.feature.feed.secondhand.SecondhandContentFragment
import com.tortefen.android.feature.shared.components.TabViewPager
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.ShareTargetsListener
import com.tortefen.common.Persistable
import com.tortefen.common.emptyString
import com.tortefen.common.exceptions.FragmentNotAttachedException
import com.tortefen.common.util.addOnPageSelectedListener
import com.tortefen.common.util.isRunning
import com.tortefen.common.util.makeFragmentTag
import app.event.EventTracker
import app.user.store.UserStore
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class OldFeedsFragment : BaseDi2Fragment<FragmentOldFeedsBinding>(FragmentOldFeedsBinding::inflate), ShareTargetsListener, TabViewPagerHost {

    private var disposable: Disposable? = null

    @Inject
    lateinit var preferences: UserStore

    @Inject
    lateinit var appConfig: RemoteConfigManager

    @Inject
    lateinit var router: AppPreferences

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var navigator: CartCountManager

    /**
     * FeedPagerAdapter is an inner class and so references this fragment; clearing it here drops
     * that link before the view goes away.
     */
    override fun onDestroyView() {
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Within this class only onPause writes currentSubTab, setting it back to null each time.
        currentSubTab = null
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        disposable?.let { d ->
            if (!d.isDisposed) {
                d.dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before setupViewPager, which builds the adapter and tab views from FeedTab.tabs.
        FeedTab.setupExtendedTabs()
        setupViewPager()
    }

    var currentSubTab: String? = null

    /**
     * Only the visible page is moved to RESUMED; other created pages stay at STARTED.
     */
    inner class FeedPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = FeedTab.tabs.size

        /**
         * Runs only when the pager has no fragment under that position's tag. The HOT page gets
         * the same serialized sub-tab list passed to newInstance; any tab without a branch throws
         * IllegalStateException.
         */
        override fun getItem(position: Int): Fragment = when (val tab = FeedTab.tabs[position]) {
            FeedTab.HOME -> OldHomeFragment.create()
            FeedTab.HOT -> OldHotFeedFragment.newInstance(arguments?.getSerializable("EXTRA_KEY_SERIALIZABLE_SUB_TAB") as? ArrayList<Persistable>)
            FeedTab.QUESTION -> QuestionFeedFragment.newInstance()
            FeedTab.NEW -> NewFeedFragment.newInstance()
            FeedTab.DAILY_LOOK -> OldDailyLookFeedFragment.newInstance()
            FeedTab.FOLLOWING -> FollowingFeedFragment.newInstance()
            FeedTab.BEAUTY -> OldBeautyFeedFragment.newInstance()
            FeedTab.SECONDHAND -> SecondhandContentFragment.newInstance()
            else -> error("잘못된 탭입니다. ${FeedTab.tabs[position]}")
        }

        override fun getPageTitle(position: Int): CharSequence = FeedTab.tabs[position].label
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            adapter = FeedPagerAdapter(childFragmentManager)
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
        }
        binding.oldFeedTabLayout.apply {
            setupWithViewPager(binding.viewPager, true)
            (0..FeedTab.tabs.size).forEach {
                val bottomNavigationTab = getTabAt(it)
                if (bottomNavigationTab != null) {
                    val tab = FeedContentsTab(requireContext())
                    tab.setTitle(binding.viewPager.adapter?.getPageTitle(it) ?: emptyString())
                    bottomNavigationTab.customView = tab
                }
            }
        }

        // The listener fires only on later page changes, so position 0 is recorded by hand to
        // match the pager's starting page.
        binding.viewPager.addOnPageSelectedListener { selectTab(it) }
        selectTab(0)

        // The same list newInstance stored; null, empty, or a first element that is not a FeedTab
        // leaves the pager where it is.
        val args = arguments?.getSerializable("EXTRA_KEY_SERIALIZABLE_SUB_TAB") as? ArrayList<Persistable>?
        onTargets(args)
    }

    /**
     * Does nothing when the current page has not been created yet or is not Dismissible.
     */
    private fun refreshCurrentFragment() {
        (childFragmentManager.findFragmentByTag(binding.viewPager.makeFragmentTag(binding.viewPager.currentItem)) as? Dismissible)?.dismiss()
    }

    /**
     * Returns null for a position whose page the adapter has not created.
     */
    private fun findFragmentAt(position: Int) = childFragmentManager.findFragmentByTag(binding.viewPager.makeFragmentTag(position))

    /**
     * Null until setupViewPager first calls selectTab; afterwards it follows every page selection.
     */
    var selectedTab: FeedTab? = null
        private set

    private fun selectTab(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside FeedTab.tabs.
        selectedTab = FeedTab.tabs[position]
    }

    @SuppressLint("CheckResult")
    private fun selectTabItem(tab: FeedTab) {
        // Rechecked here because the posted call can run after the view is destroyed. The tab must
        // be in FeedTab.tabs; setting currentItem fires the page listener, which updates
        // selectedTab.
        if (FeedTab.containsTab(tab) && hasBinding()) {
            binding.viewPager.currentItem = FeedTab.tabs.indexOf(tab).coerceAtLeast(0)
        }
    }

    /**
     * Reads binding, so it is only usable while the view exists.
     */
    override val tabViewPager: TabViewPager
        get() = binding.viewPager

    /**
     * Only the first element is used; other elements are ignored.
     */
    override fun onTargets(targets: ArrayList<Persistable>?) {
        if (hasBinding().not()) return

        if (targets.isNullOrEmpty()) {
            refreshCurrentFragment()
        } else {
            (targets.firstOrNull() as? FeedTab)?.let { tab ->
                binding.viewPager.post {
                    selectTabItem(tab)
                }
            }
        }
    }

    override fun onArgumentsReceived(args: Parcelable) {
        // When the fragment is not running, the arguments are dropped and only the error is
        // reported.
        if (isRunning().not()) {
            eventTracker.trackError(FragmentNotAttachedException(this@OldFeedsFragment))
            return
        }
        binding.viewPager.post {
            // Goes to every child fragment the manager holds, not only the visible page; children
            // that are not BaseFragment are skipped.
            childFragmentManager.fragments.forEach {
                (it as? BaseFragment<*>)?.onArgumentsReceived(args)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are not forwarded.
        if (resultCode != Activity.RESULT_OK) return

        // 현재 페이지의 프래그먼트에 결과를 전달
        val fragment = findFragmentAt(binding.viewPager.currentItem)
        // No page is notified when the current one has not been created.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Stores the list under the key that setupViewPager and the HOT page read; null is stored
         * as is.
         */
        fun newInstance(subTypes: ArrayList<Persistable>?) = OldFeedsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("EXTRA_KEY_SERIALIZABLE_SUB_TAB", subTypes)
            }
        }
    }
}
