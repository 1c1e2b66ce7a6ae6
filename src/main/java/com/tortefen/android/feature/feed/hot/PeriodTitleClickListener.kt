package com.tortefen.android.feature.feed.hot

import android.view.View
import com.airbnb.mvrx.withState

/**
 * A tap on the period title opens the period drawer with the current period checked; the
 * fragment hands the drawer its selection callback when it attaches.
 */
internal class PeriodTitleClickListener(
    private val builder: HotFeedModelsBuilder
) : View.OnClickListener {
    override fun onClick(view: View) {
        withState(builder.fragment.viewModel) { state ->
            HotFeedPeriodDrawer.newInstance(state.periodType.key).show(builder.fragment.childFragmentManager, "Hot Feed Period Drawer")
        }
    }
}
