/*
 * Handles a tap on a grid-style advertisement card in the hot feed by opening the ad's landing URL
 * and then, when the ad has an id, recording an impression tagged with the part of the card that
 * was tapped. The instance itself is the click callback. The card calls invoke with the tapped
 * target, and everything after that runs synchronously. The feed component is read through an
 * Advertisement cast, so this handler must only be attached to advertisement components.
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
import kotlin.jvm.internal.Ref

internal class AdvertisementGridClickHandler(private val component: HotFeedComponent,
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
                                             isLast: Boolean) : (Advertisement1GridStyle.ClickTarget?) -> Unit {

    override fun invoke(clickTarget: Advertisement1GridStyle.ClickTarget?) {
        logGridStyleClick(context, clickTarget)
    }

    private fun logGridStyleClick(context: Context, clickTarget: Advertisement1GridStyle.ClickTarget?) {
        component.run {
            // Smart-casts the run receiver so landingUrl and advertisementId resolve on the ad.
            // Any other component type throws ClassCastException here, before the URL is opened.
            this as Advertisement

            // The URL is opened first, so the page opens even when no impression is tracked below.
            IntentHelpers.openUrl(context, landingUrl, sourceScreen = ScreenType.HOT_FEED.screenName)

            advertisementId?.let {
                // A null target falls to the else branch and is reported as DEFAULT. HEADER is
                // reported as PROFILE, not HEADER.
                val impressionLocation = when (clickTarget) {
                    Advertisement1GridStyle.ClickTarget.HEADER -> ImpressionTracker.ImpressionLocation.PROFILE
                    Advertisement1GridStyle.ClickTarget.CONTENT -> ImpressionTracker.ImpressionLocation.CONTENT
                    Advertisement1GridStyle.ClickTarget.BUTTON -> ImpressionTracker.ImpressionLocation.BUTTON
                    else -> ImpressionTracker.ImpressionLocation.DEFAULT
                }

                // The location goes out as its numeric code in string form, with the hot feed
                // screen name as extra.
                fragment.torteFenTracker.trackImpression(
                        id = it,
                        positionId = impressionLocation.code.toString(),
                        extra = ScreenType.HOT_FEED.screenName)
            }
        }
    }
}
