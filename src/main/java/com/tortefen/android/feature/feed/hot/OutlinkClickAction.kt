/*
 * Handles a tap on the outlink of a style card in the Hot Feed. If the style has an outlink, it
 * logs a "style-outlink" event when the outlink has a content id, then opens the share sheet for
 * the outlink's landing URL. A style without an outlink does nothing.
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

internal class OutlinkClickAction(
    val component: HotFeedComponent,
    val index: Int,
    val fragment: HotFeedFragment,
    val controller: EpoxyController,
    val position: Int,
    val viewMode: ThumbnailType,
    val context: Context,
    val user: User?,
    val isDaily: Boolean,
    val ref: Ref.ObjectRef<*>,
    val variantIndex: Int?,
    val enableTitle: Boolean,
) : (String) -> Unit {
    /**
     * The component must be a BaseStyle; any other type throws ClassCastException.
     */
    override fun invoke(extra: String) {
        (component as BaseStyle).outlink?.let { outlink ->
            outlink.contentId?.let { contentId ->
                fragment.torteFenTracker.trackEvent("style-outlink", contentId)
            }
            // The share sheet opens even when no content id was present and nothing was logged.
            IntentHelpers.showShareSheetWithExtras(
                context,
                outlink.landingUrl,
                null,
                ScreenType.HOT_FEED.screenName,
                null
            )
        }
    }
}
