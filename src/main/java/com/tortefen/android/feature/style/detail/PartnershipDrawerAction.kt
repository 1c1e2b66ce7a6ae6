/*
 * Shows the partnership information drawer for a style that has a partnership, passing the author,
 * the partnership data and the style's id. It then tracks the partnership tag click.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.ClickPartnershipTagContext
import com.tortefen.android.feature.feed.PartnershipInformationDrawer
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class PartnershipDrawerAction(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val detailState: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isFlagged: Boolean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // A style with no partnership does nothing, so no drawer opens and no event is tracked.
        style.partnership?.let { partnershipSchema ->
            PartnershipInformationDrawer
                .newInstance(style.author, partnershipSchema, style.id, StyleDetailFragment.screenType.screenName)
                .show(builder.fragment.childFragmentManager, null)
            builder.fragment.eventTracker.track(ClickPartnershipTagContext(style.id, StyleDetailFragment.screenType.screenName))
        }
    }
}
