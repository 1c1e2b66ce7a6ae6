/*
 * Opens the share sheet that IntentHelpers builds for the style's permalink, then logs two events
 * for the same tap: ClickShareStyle and ClickShareStyleMenuItem. Both events use the style-detail
 * screen name as referrer and as current screen, so the share counts toward this screen on both.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.ClickShareStyle
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class ShareStyleAction(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isMyStyle: Boolean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        IntentHelpers.showShareSheetWithExtras(context, style.permalink, null, StyleDetailFragment.screenType.screenName, null)
        builder.fragment.eventTracker.track(
            ClickShareStyle(
                referrer = StyleDetailFragment.screenType.screenName,
                currentScreen = StyleDetailFragment.screenType.screenName,
                styleID = style.id
            )
        )
        // The menu-item event always names the item with the fixed value video_share, whatever the
        // shared style is.
        builder.fragment.eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                referrer = StyleDetailFragment.screenType.screenName,
                currentScreen = StyleDetailFragment.screenType.screenName,
                item = "video_share"
            )
        )
    }
}
