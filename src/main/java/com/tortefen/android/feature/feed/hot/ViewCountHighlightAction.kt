/*
 * Switches the hot feed to liked-only mode when the card this action belongs to is the highlighted
 * one.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

class ViewCountHighlightAction(
    private val component: HotFeedComponent,
    private val position: Int,
    private val fragment: OldHotFeedFragment,
    private val group: EpoxyController,
    private val visibleIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val enabled: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val highlightedIndex: Int?,
    private val flagged: Boolean
) : () -> Unit {
    override fun invoke() {
        // Only an exact match fires: with highlightedIndex 3, position 3 sets the flag, while
        // position 2 or a null index does nothing. This action never sets the flag back to false.
        if (highlightedIndex != null && position == highlightedIndex) {
            fragment.hotFeedViewModel.setShowLikedOnly(true)
        }
    }
}
