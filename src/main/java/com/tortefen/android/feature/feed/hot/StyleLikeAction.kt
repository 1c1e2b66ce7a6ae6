/*
 * Tracks a click on the uploader's body spec info for a hot feed style, keyed by style id and the
 * hot feed screen name.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickUploaderBodySpecInfo
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The component must be a BaseStyle; otherwise the cast in invoke throws ClassCastException.
 */
internal class StyleLikeAction(
    private val component: HotFeedComponent,
    private val position: Int,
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
    /**
     * Only an analytics event is recorded here; no screen is opened and no state is changed.
     */
    override fun invoke() {
        fragment.eventTracker.track(
            ClickUploaderBodySpecInfo(
                (component as BaseStyle).id, ScreenType.HOT_FEED.screenName))
    }
}
