/*
 * Toggles the like on a style and tracks a ClickLikeEvent for it. The event's type is "me" when
 * the signed-in user authored the style, and "other" otherwise. A null user always counts as
 * "other".
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import java.util.Locale

class HotFeedStyleClickAction(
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
) : () -> Unit {

    override fun invoke() {
        // A component that is not a BaseStyle throws here, before the like is toggled.
        val style: BaseStyle = component as BaseStyle

        // The like is toggled before the event is built, so tracking happens whatever the toggle's
        // outcome.
        fragment.viewModel.toggleLike(style.id)

        // The style type is lowercased with Locale.ENGLISH so the result does not change with the
        // device language.
        fragment.eventTracker.track(ClickLikeEvent(
            styleId = style.id,
            type = if (user != null && user.id == style.author.id) "me" else "other",
            styleType = style.styleType.value.lowercase(Locale.ENGLISH),
            currentScreen = ScreenType.HOT_FEED.screenName))
    }
}
