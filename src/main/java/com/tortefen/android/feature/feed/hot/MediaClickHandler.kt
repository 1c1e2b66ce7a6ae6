/*
 * Routes a tap on a hot feed style's media to one of three screens. A video opens the video
 * player, a question-type style opens the QnA full view, and any other style opens style detail.
 * That last branch reads the hot feed view model's state so the detail screen gets the current
 * period label.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.shared.video.SSExoVideoDetailViewActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.style.BaseStyle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The component is cast to BaseStyle in every branch, so any other component type throws
 * ClassCastException on the first cast reached.
 */
internal class MediaClickHandler(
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
) : Lambda<Unit>(1), Function1<Media, Unit> {
    /**
     * Only the media's runtime type and the style's type choose the branch. The video player also
     * receives the style id, the fixed kind "style" and the style permalink. For example, an image
     * on a question style opens QnA, while a video on the same style opens the player.
     */
    override fun invoke(media: Media) {
        // Videos open the video player; otherwise the QnA view or the style detail
        when {
            // Branch order matters here. A Video opens the player even when the style is a
            // question.
            media is Video -> SSExoVideoDetailViewActivity.start(
                context,
                media,
                (component as BaseStyle).id,
                "style",
                link = (component as BaseStyle).permalink,
                referrer = ScreenType.HOT_FEED.screenName)
            (component as BaseStyle).styleType == BaseContent.ContentType.QUESTION -> QnaFullViewActivity.start(context, (component as BaseStyle).id, previousScreen = ScreenType.HOT_FEED.screenName)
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
