/*
 * Handles a tap on the share action of an advertisement in the Hot Feed. It opens the share sheet
 * for the advertisement's landing URL under the Hot Feed screen name, then sends two analytics
 * events keyed by the advertisement id.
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
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/**
 * Used as a no-argument callback. The held component must be an Advertisement; any other
 * HotFeedComponent makes invoke throw ClassCastException.
 */
internal class AdvertisementClickAction2(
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
) : () -> Unit {
    override fun invoke() {
        (component as Advertisement).run {
            // The share sheet is opened before any tracking, so both events are sent only after
            // this call returns.
            IntentHelpers.showShareSheetWithExtras(context, landingUrl, null, ScreenType.HOT_FEED.screenName, null)
            // Two events are sent for one tap: a style share click, then a menu-item click tagged
            // "video_share", both with the same advertisement id.
            fragment.eventTracker.track(ClickShareStyle(ScreenType.HOT_FEED.screenName, styleID = advertisementId))
            fragment.eventTracker.track(ClickShareStyleMenuItem(advertisementId, ScreenType.HOT_FEED.screenName, item = "video_share"))
        }
    }
}
