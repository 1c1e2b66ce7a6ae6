/*
 * Opens the right screen when a hot feed style is tapped outside its media. Question-type styles
 * open the QnA full view. Every other style type opens style detail, titled with the hot feed
 * label, with the period type label read from the hot feed view model state at tap time.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The component is cast to BaseStyle, so other component types throw ClassCastException when the
 * tap is handled.
 */
internal class StyleOrQnaClick(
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
     * The when is keyed only on styleType, so a null or unknown type falls into the style detail
     * branch.
     */
    override fun invoke() {
        // Questions open the QnA view; other styles open the style detail with the current period filter
        when ((component as BaseStyle).styleType) {
            // This branch skips the view model entirely, so the period filter is not passed to the
            // QnA screen.
            BaseContent.ContentType.QUESTION -> QnaFullViewActivity.start(context, (component as BaseStyle).id, previousScreen = ScreenType.HOT_FEED.screenName)
            else -> withState(fragment.hotFeedViewModel) { state ->
                StyleDetailActivity.start(
                    context,
                    (component as BaseStyle).id,
                    title = ScreenType.HOT_FEED.label,
                    previousScreen = ScreenType.HOT_FEED.screenName,
                    periodType = state.periodType.label)
            }
        }
    }
}
