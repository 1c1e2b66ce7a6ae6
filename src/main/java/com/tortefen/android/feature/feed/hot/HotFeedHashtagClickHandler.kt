/*
 * Records a hashtag tap in the hot feed as a ClickHashtagEvent, tagged with the hot-feed screen
 * name. The handler only tracks the tap and performs no navigation itself.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickHashtagEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User

class HotFeedHashtagClickHandler(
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
) : (String) -> Unit {

    /**
     * The hashtag string is forwarded as received; an empty string would be tracked unchanged.
     */
    override fun invoke(hashtag: String) {
        fragment.eventTracker.track(ClickHashtagEvent(hashtag = hashtag,
            currentScreen = ScreenType.HOT_FEED.screenName))
    }
}
