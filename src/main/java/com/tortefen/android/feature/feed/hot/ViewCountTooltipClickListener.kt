/*
 * Toggles the single view count tooltip kept on the fragment when a card's view count is tapped.
 * Because the tooltip lives on the fragment, all cards share it. A tap on any card while one is
 * shown dismisses it instead of opening a new one.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.tooltip.Tooltip
import kotlin.jvm.internal.Ref

class ViewCountTooltipClickListener(
    private val component: HotFeedComponent,
    private val position: Int,
    private val fragment: OldHotFeedFragment,
    private val group: EpoxyController,
    private val visibleIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val enabled: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val highlightedIndex: Int?,
    private val flagged: Boolean
) : (View) -> Unit {
    override fun invoke(view: View) {
        toggleViewCountTooltip(view)
    }

    fun toggleViewCountTooltip(view: View) {
        if (fragment.tooltip == null) {
            // The tooltip anchors to the tapped view inside the fragment's container and shows
            // fixed text. It sits above the view with a 4 dp offset, converted to pixels.
            fragment.tooltip =
                Tooltip(
                    view,
                    fragment.binding.container,
                    "조회수는 본인에게만 보입니다",
                    fragment.fragmentDipToPxInt(4),
                    Tooltip.Placement.TOP
                )
            fragment.tooltip?.show(true)
        } else {
            // The field is cleared only in the callback passed to dismiss, so until that callback
            // runs, further taps take this branch again instead of opening a new tooltip.
            fragment.tooltip?.dismiss(true) {
                fragment.tooltip = null
            }
        }
    }
}
