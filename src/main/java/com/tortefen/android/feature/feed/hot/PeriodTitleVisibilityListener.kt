/*
 * Sends a ViewHotFeedPeriod event with the period key taken from the view model's state, rather
 * than from the model that was built.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ViewHotFeedPeriod
import com.tortefen.ui.designsystem.container.button.TextH56Dropdown
import com.tortefen.ui.designsystem.container.button.TextH56DropdownModel

/**
 * Each time the period title comes into view, the period on show is logged.
 */
internal class PeriodTitleVisibilityListener(
    private val builder: HotFeedModelsBuilder
) : OnModelVisibilityStateChangedListener<TextH56DropdownModel, TextH56Dropdown> {
    override fun onVisibilityStateChanged(model: TextH56DropdownModel, view: TextH56Dropdown, visibilityState: Int) {
        if (visibilityState != VisibilityState.VISIBLE) return
        // withState reads the view model's state at the moment of visibility, so the key logged is
        // the period selected now, even if it changed after the title was built.
        withState(builder.fragment.viewModel) { state ->
            builder.fragment.eventTracker.track(ViewHotFeedPeriod(state.periodType.key))
        }
    }
}
