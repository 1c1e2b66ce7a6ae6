/*
 * Turns a hashtag tap in the hot feed into a ClickHashtagEvent and sends it through the fragment's
 * event tracker, with the hot feed screen name as the source screen.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickHashtagEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User

internal class ClickEventDispatcher(
    private val action: String,
    private val content: List<*>,
    private val position: Int,
    private val component: HotFeedComponent,
    private val fragment: HotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController,
    private val index: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User,
    private val closeToCurrent: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<Integer>,
    private val flatIndex: Int?,
    private val firstVisible: Boolean
) : (String) -> Unit {

    /**
     * The hashtag is passed through exactly as received. Every tap sends one event, with no check
     * for repeats. Only the hashtag and the fragment's tracker are read here.
     */
    override fun invoke(hashtag: String) {
        fragment.eventTracker.track(ClickHashtagEvent(hashtag, ScreenType.HOT_FEED.screenName))
    }
}
