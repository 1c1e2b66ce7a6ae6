/*
 * Toggles the view-count tooltip on the hot feed. The first tap shows it above the tapped view,
 * and the next tap dismisses it. Which branch runs depends only on whether the fragment's tooltip
 * property holds a tooltip.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.binding.HotFeedBinding
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.tooltip.Tooltip
import kotlin.jvm.internal.Ref

internal class TooltipClickAction(
        private val component: HotFeedComponent,
        private val position: Int,
        private val fragment: HotFeedFragment,
        private val shownStylesBeforeDivider: EpoxyController?,
        private val listIndex: Int,
        private val contentType: ThumbnailType,
        private val context: Context,
        private val user: User?,
        private val showRanking: Boolean,
        private val rankingDetail: Ref.ObjectRef<*>,
        private val cardApngMaxPlayCount: Int?,
        private val adDetail: Boolean
) : (View) -> Unit {

    override fun invoke(view: View) {
      toggleViewCountTooltip(view)
    }

    private fun toggleViewCountTooltip(view: View) {
        // An open tooltip is dismissed and the method returns without creating a new one. The
        // reference is cleared only inside the dismiss callback, so a tap before that runs
        // dismisses again.
        fragment.tooltip?.let {
            it.dismiss(true) { fragment.tooltip = null }
            return
        }

        with(fragment) {
            // The fragment's binding must be a HotFeedBinding or the cast throws. Its container
            // view is passed to the tooltip with the tapped view as anchor.
            val container = binding as HotFeedBinding
            val margin = fragmentDipToPxInt(4)
            // The message is a fixed literal, not a string resource. The tooltip is stored on the
            // fragment before show, so the next tap can find and dismiss it.
            tooltip = Tooltip(view, container.container, "조회수는 본인에게만 보입니다", margin, Tooltip.Placement.TOP)
            tooltip?.show(true)
        }
    }
}
