/*
 * Handles a tap on a grid advertisement in the hot feed. Each tap first opens the ad's landing
 * URL, with the hot-feed screen name as its source. If the ad carries an id, it then reports which
 * area was tapped to the fragment's tracker. The component is cast to Advertisement on each call,
 * so the handler must only be attached to advertisement items.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import app.event.ImpressionTracker
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.Advertisement1GridStyle

/**
 * Built per feed item with the same constructor shape as the other hot-feed handlers, and passed
 * where a nullable click-target callback is expected.
 */
class HotFeedAdClickHandler(
    private val component: HotFeedComponent,
    private val index: Int,
    private val fragment: HotFeedFragment,
    private val modelGroup: EpoxyController,
    private val count: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val scrollToTop: Boolean,
    private val prevMaxPosition: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val maxPosition: Int?,
    private val finished: Boolean
) : (Advertisement1GridStyle.ClickTarget?) -> Unit {

    override fun invoke(clickArea: Advertisement1GridStyle.ClickTarget?) {
        // Throws ClassCastException if the component is not an Advertisement.
        val ad: Advertisement = component as Advertisement

        val screenName = ScreenType.HOT_FEED.screenName
        // Navigation comes before tracking, so the page still opens when the ad has no id.
        IntentHelpers.openUrl(context, ad.landingUrl, sourceScreen = screenName)

        val advertisementId = ad.advertisementId
        // A null id skips impression tracking completely; the URL has already been opened.
        if (advertisementId != null) {
            // Reports which part of the ad was clicked; anything else counts as the default location
            val location = when (clickArea) {
                // A header tap is reported with the PROFILE location code, not a header-specific
                // one. A null click target reaches the else branch and is sent as DEFAULT.
                Advertisement1GridStyle.ClickTarget.HEADER ->
                    ImpressionTracker.ImpressionLocation.PROFILE.code.toString()
                Advertisement1GridStyle.ClickTarget.CONTENT ->
                    ImpressionTracker.ImpressionLocation.CONTENT.code.toString()
                Advertisement1GridStyle.ClickTarget.BUTTON ->
                    ImpressionTracker.ImpressionLocation.BUTTON.code.toString()
                else ->
                    ImpressionTracker.ImpressionLocation.DEFAULT.code.toString()
            }
            // The location travels as the enum's code converted to a string, along with the same
            // screen name used for the URL.
            fragment.torteFenTracker.trackImpression(advertisementId, location, screenName)
        }
    }
}
