/*
 * Toggles a tooltip anchored to the tapped view-count control. The current tooltip is stored on
 * the fragment rather than in this handler. Because of that, one tap shows it and the next tap,
 * from any handler sharing that fragment, dismisses it.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import android.view.View
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState

class ViewCountTooltipHandler(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState: UserState,
    private val user: User,
    private val flag: Boolean,
    private val context: Context
) : (View) -> Unit {

    override fun invoke(v: View) {

        // If a tooltip is already stored, it is dismissed and the field is cleared, and the method
        // returns without creating a new one. Clearing the field lets the following tap show a
        // fresh tooltip.
        builder.fragment.tooltip?.let {
            it.dismiss().also { builder.fragment.tooltip = null }
            return
        }
        // The new tooltip is anchored to v inside the fragment's root view and placed above it.
        // The 4 dp gap is converted to pixels.
        builder.fragment.tooltip = Tooltip(
            anchor = v, container = builder.fragment.binding.root, label = "조회수는 본인에게만 보입니다",
            gap = builder.fragment.fragmentDipToPxInt(4),
            placement = Tooltip.Placement.TOP
        )
        // The tooltip is shown through the stored field, with animation.
        builder.fragment.tooltip?.show(animated = true)
    }
}
