/*
 * Shows the item tag drawer for the style behind a hot feed card, attached through the hot feed
 * fragment's child fragment manager.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.style.ItemTagDrawer
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class ItemTagDrawerShower(
    private val component: HotFeedComponent,
    private val position: Int,
    private val fragment: HotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController,
    private val index: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val closeToCurrent: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<Integer>,
    private val flatIndex: Int?,
    private val firstVisible: Boolean,
) : () -> Unit {

    /**
     * Each call creates a new drawer for the style id and shows it under the tag
     * TAG_ITEM_TAG_DRAWER, passing the hot feed screen name as the current screen. The component
     * must be a BaseStyle, or the cast throws ClassCastException.
     */
    override fun invoke() {
        ItemTagDrawer.create(styleId = (component as BaseStyle).id, currentScreen = ScreenType.HOT_FEED.screenName)
            .show(fragment.childFragmentManager, "TAG_ITEM_TAG_DRAWER")
    }
}
