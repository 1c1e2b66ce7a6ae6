/*
 * Records a hashtag click on the hot feed when called with the tag text, through the hosting
 * fragment's event tracker. It takes a single string argument, matching callbacks that report
 * which tag was tapped.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickHashtagEvent
import com.tortefen.network.model.component.feed.HotFeedComponent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ContentEventLogger(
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
) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * The tag is forwarded unchanged, so an empty or repeated tag is tracked each time it is
     * tapped.
     */
    override fun invoke(tag: String) {
        fragment.eventTracker.track(
            ClickHashtagEvent(tag, ScreenType.HOT_FEED.screenName))
    }
}
