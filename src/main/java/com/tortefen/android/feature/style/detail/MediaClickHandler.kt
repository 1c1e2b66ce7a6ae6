/*
 * Opens a full-screen viewer when a media item of the style is tapped. Videos go to the video
 * player with the style's id and permalink. Any other media opens the picture pager at its place
 * among the style's pictures.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.feature.feed.PictureViewPagerActivity
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.feature.shared.video.SSExoVideoDetailViewActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class MediaClickHandler(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val detailState: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isFlagged: Boolean,
    private val context: Context
) : (Media) -> Unit {

    override fun invoke(media: Media) {
        onMediaSelected(media)
    }

    fun onMediaSelected(media: Media) {
        if (media is Video) {
            // Videos open in their own player.
            SSExoVideoDetailViewActivity.start(context, media, style.id, "style", link = style.permalink, referrer = StyleDetailFragment.screenType.screenName)
        } else {
            // only the pictures of a style are shown in the picture viewer
            val pictures = style.media?.list?.filterIsInstance<Picture>() ?: emptyList()
            // indexOf gives -1 for media that is not among the pictures, and that is raised to 0.
            // For media [video, A, B] with B tapped, pictures is [A, B] and index is 1.
            val index = pictures.indexOf(media).coerceAtLeast(0)
            PictureViewPagerActivity.start(builder.fragment.requireContext(), index, pictures)
        }
    }
}
