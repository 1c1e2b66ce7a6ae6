/*
 * Handles an outlink tap. The String argument is not read, and the link comes from the style
 * itself. A style without an outlink makes the tap do nothing.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class OutlinkHandler(val styleDetailFragment: StyleDetailFragment, val reactions: StyleReactionsState, val style: BaseStyle, val state: StyleDetailState,val userState: UserState, val user: User, val isFollowing: Boolean, val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        style.outlink?.let { outlink ->
            outlink.contentId?.let { contentId ->
                styleDetailFragment.torteFenTracker.trackEvent("style-outlink", contentId)
            }
            // The style-outlink event is tracked only when a content id exists, but the landing
            // URL opens either way, with the style detail screen given as the source.
            IntentHelpers.openUrl(
                context,
                outlink.landingUrl,
                sourceScreen = ScreenType.STYLE_DETAIL.screenName
            )
        }
    }
}
