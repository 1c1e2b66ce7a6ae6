/*
 * Opens a style's outlink from the hot feed. When the outlink has a content id, it first records a
 * style-outlink event with that id through the fragment's tracker.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

class OutLinkClickHandler(private val component: HotFeedComponent,
                          position: Int,
                          private val fragment: OldHotFeedFragment,
                          group: EpoxyController,
                          index: Int,
                          thumbnailType: ThumbnailType,
                          private val context: Context,
                          user: User,
                          isPrimary: Boolean,
                          ref: Ref.ObjectRef<*>,
                          extra: Int?,
                          isLast: Boolean) : (String) -> Unit {

    override operator fun invoke(item: String) {
        component.run {
            this as BaseStyle
            // A style without an outlink does nothing: no event is recorded and no page is opened.
            outlink?.run {
                // A missing content id only skips the event, and the URL below still opens.
                contentId?.let {
                    fragment.torteFenTracker.trackEvent("style-outlink", it)
                }
                // Inside outlink?.run, landingUrl resolves on the outlink receiver first and falls
                // back to the style only if the outlink has no such member.
                IntentHelpers.openUrl(context, landingUrl, sourceScreen = ScreenType.HOT_FEED.screenName)
            }
        }
    }
}
