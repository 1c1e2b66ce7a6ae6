/*
 * Opens the screen that matches a media item tapped in a hot feed card. A video opens the video
 * detail screen. Any other media opens the Q&A full view when the card's style is a question, and
 * otherwise opens style detail with the period type read from the fragment's view model state. The
 * component is cast to BaseStyle at every use, so a component that is not a BaseStyle throws
 * ClassCastException on the first tap.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.shared.video.SSExoVideoDetailViewActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class HotFeedMediaClickAction(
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
) : (Media) -> Unit {

    override fun invoke(media: Media) {
        handleMediaClick(media)
    }

    private fun handleMediaClick(media: Media) {
        // The Video check runs first, so a video on a question-type style still opens the video
        // detail screen and not the Q&A view.
        if (media is Video) {
            SSExoVideoDetailViewActivity.start(
                context = context,
                video = media,
                contentId = (component as BaseStyle).id,
                contentType = "style",
                link = (component as BaseStyle).permalink,
                referrer = ScreenType.HOT_FEED.screenName
            )
        } else {
            // A question-type style opens the Q&A full view without reading view model state or a
            // period type.
            if ((component as BaseStyle).styleType == BaseContent.ContentType.QUESTION) {
                QnaFullViewActivity.start(
                    context = context,
                    styleId = (component as BaseStyle).id,
                    previousScreen = ScreenType.HOT_FEED.screenName
                )
            } else {
                // withState reads the view model's current state at the moment of the tap, so
                // style detail receives the key of the period type selected then.
                withState(fragment.viewModel) {
                    StyleDetailActivity.start(
                        context = context, styleId = (component as BaseStyle).id,
                        title = ScreenType.HOT_FEED.label,
                        previousScreen = ScreenType.HOT_FEED.screenName,
                        periodType = it.periodType.key,
                    )
                }
            }
        }
    }
}
