/*
 * Handles taps on the live author's avatar: it minimizes the video and then opens the author's
 * profile, reading the author from the fragment's shoppable store data.
 */
package com.tortefen.android.feature.shoppablelive

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.shared.utils.IntentHelpers

internal class AuthorAvatarClickListener(
    private val avatar: AppCompatImageView,
    private val fragment: LiveUiFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Does nothing until view data with content is present. The video is minimized before
        // navigation starts.
        fragment.shoppableKore.viewData?.content?.let { content ->
            fragment.videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)

            IntentHelpers.NavigationActions.openUserProfileById(
                avatar.context,
                content.author.id,
                ScreenType.SHOPPABLE_LIVE.screenName
            )
        }
    }
}
