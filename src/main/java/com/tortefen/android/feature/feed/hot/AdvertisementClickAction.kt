/*
 * Opens the system share sheet for an advertisement's landing URL and records two share analytics
 * events. It implements a no-argument Kotlin function, so a view can hold it as a plain click
 * callback. The share sheet is started first, then both events are tracked through the hosting
 * fragment's event tracker, each tagged with the hot feed screen name.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyle
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Each constructor value is fixed when the action is built, so the advertisement shared is the one
 * bound at that moment, not a later one.
 */
internal class AdvertisementClickAction(
    private val advertisement: Advertisement,
    private val text: String?,
    private val siblingIds: List<*>,
    private val position: Int,
    private val component: HotFeedComponent,
    private val fragment: OldHotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController,
    private val index: Int,
    private val thumbnailType: com.tortefen.android.feature.shared.ThumbnailType,
    private val context: android.content.Context,
    private val user: com.tortefen.network.model.user.User,
    private val isFlagged: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val count: Int?,
    private val isActive: Boolean
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Passes the landing URL as the content to share and the hot feed screen name as the
        // source; the two null arguments are left unset.
        IntentHelpers.showShareSheetWithExtras(context, advertisement.landingUrl, null, ScreenType.HOT_FEED.screenName, null)

        // Uses the advertisement id as the style id, so share analytics for ads and styles share
        // one event shape.
        fragment.eventTracker.track(
            ClickShareStyle(
                styleID = advertisement.advertisementId,
                currentScreen = ScreenType.HOT_FEED.screenName))
        // The menu item is fixed to video sharing whatever the advertisement holds.
        fragment.eventTracker.track(
            ClickShareStyleMenuItem(
                advertisement.advertisementId,
                ScreenType.HOT_FEED.screenName,
                item = "video_share"))
    }
}
