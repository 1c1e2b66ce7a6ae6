/*
 * When invoked, logs a ViewUploaderBodySpecInfo event for the style card's id on the hot feed
 * screen.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewUploaderBodySpecInfo
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class StyleViewTracker(
    private val component: HotFeedComponent,
    private val index: Int,
    private val fragment: OldHotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController?,
    private val extraIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val flag: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val selected: Int?,
    private val flag2: Boolean
) : () -> Unit {

    override fun invoke() {
        // The component must be a BaseStyle, or the cast throws. No constructor field other than
        // component and fragment is read.
        fragment.eventTracker.track(
            ViewUploaderBodySpecInfo(
                styleId = (component as BaseStyle).id,
                currentScreen = ScreenType.HOT_FEED.screenName
            )
        )
    }
}
