/*
 * Shows reviews and styling posts for a goods item on two tabbed pages. setupViews builds the
 * toolbar, a pager that cannot be swiped and the tab labels, then picks the starting page from the
 * fragment arguments. subscribeViewModel keeps the tab labels in step with the review and styling
 * totals. onViewCreated initializes the two list view models only after the views and
 * subscriptions exist.
 */
package com.tortefen.android.feature.shop.goods.detail.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.FeatureChecker
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayoutMediator
import com.tortefen.android.binding.ReviewStylingListFragmentBinding as FragmentReviewStylingListBinding
import com.tortefen.android.feature.shared.components.UnderlineTab
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragment
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListState
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModel
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragment
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListState
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListViewModel
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.common.util.IntegerUtils

class ReviewStylingListFragment : BaseMavericksFragment<FragmentReviewStylingListBinding>(FragmentReviewStylingListBinding::inflate) {
    lateinit var viewModelFactory: FeatureChecker

    private val args: ReviewStylingListArgs by args()
    private val reviewListViewModel: ReviewListViewModel by fragmentViewModel()
    private val stylingListViewModel: StylingListViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by fragmentViewModel()

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // With swiping off, pages change only when a tab is tapped or setCurrentItem is called.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = ReviewStylingPagerAdapter(this@ReviewStylingListFragment)
        // Tab positions must match the page order in ReviewStylingPagerAdapter, and any position
        // past the two pages throws.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.customView = UnderlineTab(requireContext()).apply {
                setLabel(when (position) {
                    0 -> "후기"
                    1 -> "스타일링"
                    else -> throw IllegalStateException("정의되지 않는 Tab 입니다.")
                })
            }
        }.attach()
        // The when has no else branch, so every ReviewStylingListTab case must map to a page
        // index.
        viewPager.setCurrentItem(
            when (args.initialTab) {
                is ReviewStylingListTab.Review -> 0
                is ReviewStylingListTab.Styling -> 1
            }
        )
    }

    // Appends the total count to each tab label once it is known.
    private fun subscribeViewModel() {
        // A null total is not known yet, so the label stays as it is. Zero shows the bare label,
        // and any other value is added in IntegerUtils' short form. UniqueOnly, keyed by this id,
        // avoids sending a value again after the lifecycle restarts.
        reviewListViewModel.onEach(ReviewListState::reviewsTotal, UniqueOnly("reviewsTotal")) { reviewsTotal ->
            if (reviewsTotal != null) {
                (binding.tabLayout.getTabAt(0)?.customView as? UnderlineTab)?.setLabel(
                    if (reviewsTotal != 0) "후기 ${IntegerUtils.toShortString(reviewsTotal)}" else "후기")
            }
        }
        // Same rules as the review total, applied to the tab at position 1.
        stylingListViewModel.onEach(StylingListState::styleTotal, UniqueOnly("styleTotal")) { styleTotal ->
            if (styleTotal != null) {
                (binding.tabLayout.getTabAt(1)?.customView as? UnderlineTab)?.setLabel(
                    if (styleTotal != 0) "스타일링 ${IntegerUtils.toShortString(styleTotal)}" else "스타일링")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first because the subscriptions look up tabs that exist only once
        // the mediator is attached.
        setupViews()
        subscribeViewModel()
        reviewListViewModel.initialize()
        stylingListViewModel.initialize()
        // Requests the body spec only when the user state lacks one, which includes having no
        // user.
        withState(userViewModel) { userState ->
            if (userState.user?.bodySpec == null) {
                userViewModel.invalidateBodySpec()
            }
        }
    }

    /**
     * Left empty because the tab labels update through the onEach subscriptions.
     */
    override fun invalidate() {}

    private class ReviewStylingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Two pages, matching the tab positions handled in setupViews.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> ReviewListFragment.newInstance()
            1 -> StylingListFragment.newInstance()
            else -> throw IllegalStateException("정의되지 않는 Tab 입니다.")
        }
    }
}
