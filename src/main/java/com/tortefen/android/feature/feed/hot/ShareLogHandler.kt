/*
 * Logs a hashtag click in the hot feed with the tapped hashtag text and the hot feed screen name.
 * It only tracks the event and does not navigate anywhere. Of the constructor arguments, only the
 * fragment is kept, for its event tracker.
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

class ShareLogHandler(component: HotFeedComponent,
                      position: Int,
                      private val fragment: OldHotFeedFragment,
                      group: EpoxyController,
                      index: Int,
                      thumbnailType: ThumbnailType,
                      context: Context,
                      user: User,
                      isPrimary: Boolean,
                      ref: Ref.ObjectRef<*>,
                      extra: Int?,
                      isLast: Boolean) : (String) -> Unit {

    override operator fun invoke(hashtag: String) {
        fragment.eventTracker.track(ClickHashtagEvent(hashtag, currentScreen = ScreenType.HOT_FEED.screenName))
    }
}
