/*
 * Called when the user moves within a style's media. It tracks a FlickStyleMultipleImage event the
 * first time this happens for a style that has more than one image. The fragment's pendingKeys set
 * remembers which style ids were already reported, so the check and the add must stay in this
 * order.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.FlickStyleMultipleImage
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class HotFeedMediaViewCallback(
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
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val style = component as BaseStyle
        // Null media or a null list counts as 0 images. With 0 or 1 image, no event is ever
        // tracked.
        val imageCount = style.media?.list?.size ?: 0

        // Report a flick through multiple images only once per style
        if (imageCount > 1 && !fragment.pendingKeys.contains(style.id)) {
            // The styleType value is sent as it stands, without case conversion.
            fragment.eventTracker.track(
                FlickStyleMultipleImage(
                    styleID = style.id,
                    styleType = style.styleType.value,
                    currentScreen = ScreenType.HOT_FEED.screenName))
            // Adding the id only after tracking makes the next flick on the same style fail the
            // contains check. For example, with 3 images the first flick tracks and later flicks
            // do not.
            fragment.pendingKeys.add(style.id)
        }
    }
}
