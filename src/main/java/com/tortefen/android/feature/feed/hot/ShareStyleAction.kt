/*
 * Shares a hot feed style. It opens the share sheet helper with the style's permalink, then logs a
 * share click and a share menu item click. The component must be a BaseStyle or the casts throw.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyle
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class ShareStyleAction(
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
) : () -> Unit {

    override operator fun invoke() {
        // Only the context, permalink and screen name are supplied; null goes to the helper's two
        // remaining parameters.
        IntentHelpers.showShareSheetWithExtras(context, (component as BaseStyle).permalink, null, ScreenType.HOT_FEED.screenName, null)
        fragment.eventTracker.track(ClickShareStyle(
                currentScreen = ScreenType.HOT_FEED.screenName, styleID = (component as BaseStyle).id))
        // Tracked after the share call returns, always after ClickShareStyle. The item value is
        // the same "video_share" for every style.
        fragment.eventTracker.track(ClickShareStyleMenuItem(styleId = (component as BaseStyle).id, currentScreen = ScreenType.HOT_FEED.screenName
        , item = "video_share"))
    }
}
