/*
 * Shows two review lists, reviewable and written, as tabbed pages of a ViewPager2 with one page
 * per ReviewStatus value. Each tab label also shows a count taken from that list's view model.
 * onViewCreated runs in a fixed order: it builds the pager and tabs, subscribes to the counts,
 * then initializes both view models. The subscriptions look tabs up by index, so the tabs must
 * exist before any count arrives. Tab position, page index and ReviewStatus ordinal are used as
 * the same number throughout, so the enum order decides the tab order.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.tortefen.android.binding.FragmentMyReviewListBinding
import com.tortefen.android.feature.shared.components.UnderlineTab
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragment
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListState
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListViewModel
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListFragment
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListState
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.common.util.toShortString

class MyReviewListFragment : BaseMavericksFragment<FragmentMyReviewListBinding>(FragmentMyReviewListBinding::inflate) {

    private val args: MyReviewListArgs by args()

    private val possibleListViewModel: MyReviewPossibleListViewModel by fragmentViewModel()
    private val writtenListViewModel: MyReviewWrittenListViewModel by fragmentViewModel()

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Swiping between pages is turned off, so the page changes only when the user selects a
        // tab.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = TabPagerAdapter(this@MyReviewListFragment)
        // The mediator creates one tab per adapter item and labels it from
        // ReviewStatus.values()[position]. It must install an UnderlineTab as the custom view,
        // because the count updates below cast customView back to UnderlineTab.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val underlineTab = UnderlineTab(requireContext()).apply {
                setLabel(ReviewStatus.values()[position].label)
            }
            tab.customView = underlineTab
        }.attach()

        // This runs after attach(), so the selected tab follows the pager. It relies on the
        // initial tab's ordinal being a valid page position.
        viewPager.currentItem = args.initialTab.ordinal
    }

    /**
     * Nothing here renders from state as a whole; the tab labels change only through the onEach
     * subscriptions.
     */
    override fun invalidate() = Unit

    private fun subscribeViewModel() {
        // UniqueOnly, keyed by the property name, keeps a count from being delivered again when
        // the subscription restarts. A null count leaves the label as it is. A count of 0 shows
        // the bare label, and any other count shows the label, a space, then
        // totalCount.toShortString().
        possibleListViewModel.onEach(MyReviewPossibleListState::reviewableTotalCount, UniqueOnly("reviewableTotalCount")) { totalCount ->
            if (totalCount != null) {
                // The safe cast gives null if the tab or its custom view is missing or of another
                // type, and the label update is then skipped.
                val tab = binding.tabLayout.getTabAt(ReviewStatus.POSSIBLE.ordinal)?.customView as? UnderlineTab
                tab?.setLabel(if (totalCount == 0) ReviewStatus.POSSIBLE.label else ReviewStatus.POSSIBLE.label + " " + totalCount.toShortString())
            }
        }

        // Same rule for the written tab, using the state's total field.
        writtenListViewModel.onEach(MyReviewWrittenListState::total, UniqueOnly("total")) { totalCount ->
            if (totalCount != null) {
                val tab = binding.tabLayout.getTabAt(ReviewStatus.WRITTEN.ordinal)?.customView as? UnderlineTab
                tab?.setLabel(if (totalCount == 0) ReviewStatus.WRITTEN.label else ReviewStatus.WRITTEN.label + " " + totalCount.toShortString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        subscribeViewModel()

        possibleListViewModel.initialize()
        writtenListViewModel.initialize()
    }

    /**
     * Pages are created by position, and each position must match a ReviewStatus ordinal. Any
     * other position throws. The item count equals the number of ReviewStatus values, so adding a
     * status needs a new branch in createFragment.
     */
    private class TabPagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                ReviewStatus.POSSIBLE.ordinal -> MyReviewPossibleListFragment.newInstance()
                ReviewStatus.WRITTEN.ordinal -> MyReviewWrittenListFragment.newInstance()
                else -> throw IllegalStateException("정의되지 않는 Tab 입니다.")
            }
        }

        override fun getItemCount(): Int {
            return ReviewStatus.values().size
        }
    }
}
