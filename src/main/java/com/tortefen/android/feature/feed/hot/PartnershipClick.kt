/*
 * Opens a partnership information drawer for a hot feed style that carries a partnership tag, and
 * tracks the tag click. The drawer gets the style's author, partnership, id and the hot feed
 * screen name, and is shown in the fragment's child fragment manager.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickPartnershipTagContext
import com.tortefen.android.feature.feed.PartnershipInformationDrawer
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Casts the component to BaseStyle at each use, so a non-style component throws
 * ClassCastException.
 */
internal class PartnershipClick(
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
     * A null partnership makes the call a no-op, with no drawer and no event.
     */
    override fun invoke() {
        // Only styles with a partnership tag open the partnership drawer
        ((component as BaseStyle).partnership)?.let { partnership ->
            PartnershipInformationDrawer.newInstance(
                (component as BaseStyle).author,
                partnership,
                (component as BaseStyle).id,
                ScreenType.HOT_FEED.screenName).show(fragment.childFragmentManager, null)
            // Tracking sits inside the same let, so an event exists only when the drawer was
            // shown.
            fragment.eventTracker.track(
                ClickPartnershipTagContext(
                    (component as BaseStyle).id, ScreenType.HOT_FEED.screenName))
        }
    }
}
