/*
 * Records a hashtag tap on a Hot Feed card as a ClickHashtagEvent tagged with the Hot Feed screen
 * name. The hashtag is passed through exactly as received, including null.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickHashtagEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class StyleViewTrackingAction(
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
) : (String?) -> Unit {

    override fun invoke(hashtag: String?) {
        // This is the only effect of the callback; the shown code performs no navigation.
        fragment.eventTracker.track(ClickHashtagEvent(hashtag, ScreenType.HOT_FEED.screenName))
    }
}
