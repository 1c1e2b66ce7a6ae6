/*
 * Bottom-sheet drawer that lists the hot-feed periods and is built through newInstance, so the
 * current period travels in the arguments bundle. On view creation it sets the title, hides the
 * progress bar and hands a PeriodOptionsBuilder to the recycler view. A tapped option is then sent
 * to onPeriodSelected.
 */
package com.tortefen.android.feature.feed.hot

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.binding.HotFeedPeriodBinding
import com.tortefen.android.di.BaseDiDrawer
import com.tortefen.common.util.setGone

class HotFeedPeriodDrawer() : BaseDiDrawer() {
    /**
     * Inflated and attached to contentContainer on first access.
     */
    private val binding: HotFeedPeriodBinding by lazy {
        HotFeedPeriodBinding.inflate(layoutInflater, contentContainer, true)
    }
    var onPeriodSelected: (HotFeedPeriod) -> Unit = EmptyPeriodSelectedAction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = "기간별 인기 스타일"
        // Opens fully expanded instead of at the peek height.
        sheetDialog?.setOnShowListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        progressBar.setGone()
        // With no argument, the enum value REAL_TIME itself is passed as the selection, not a
        // string.
        val selected = arguments?.getString(EXTRA_STRING_PERIOD_TYPE) ?: HotFeedPeriod.REAL_TIME
        binding.recyclerView.withModels(PeriodOptionsBuilder(drawer = this@HotFeedPeriodDrawer, selected = selected))
    }

    companion object {
        private const val EXTRA_STRING_PERIOD_TYPE = "EXTRA_STRING_PERIOD_TYPE"

        fun newInstance(periodType: String): HotFeedPeriodDrawer {
            val args = Bundle()
            args.putString(EXTRA_STRING_PERIOD_TYPE, periodType)
            return HotFeedPeriodDrawer().apply {
                arguments = args
            }
        }
    }
}
