/*
 * Handles the share action on a hot feed advertisement by showing a share sheet for the ad's
 * landing URL and logging two events, both keyed by the advertisement id. The first is a share
 * click, and the second is a share menu item click labelled video_share. Both are tracked as soon
 * as the sheet has been requested, whatever the user then picks in it.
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

internal class OldAdvertisementClickAction2(private val component: HotFeedComponent,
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
                                         isLast: Boolean) : () -> Unit {

    override operator fun invoke() {
        component.run {
            // The cast throws ClassCastException for any non-advertisement component, before
            // anything is shown or tracked.
            val advertisement = component as Advertisement
            // The landing URL is the content handed to the share sheet, and the two null arguments
            // are passed through as given.
            IntentHelpers.showShareSheetWithExtras(context, advertisement.landingUrl, null, ScreenType.HOT_FEED.screenName, null)


            fragment.eventTracker.track(ClickShareStyle(
                    currentScreen = ScreenType.HOT_FEED.screenName,
                    styleID = advertisement.advertisementId))

            fragment.eventTracker.track(ClickShareStyleMenuItem(
                    styleId = advertisement.advertisementId,
                    currentScreen = ScreenType.HOT_FEED.screenName,
                    item = "video_share"))
        }
    }

}
