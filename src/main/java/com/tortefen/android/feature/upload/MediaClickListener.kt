/*
 * Epoxy click listener for a selected-media tile. It passes the adapter position, and whether the
 * tile's media is a video, to the controller's onMediaClicked callback when that callback is set.
 */
package com.tortefen.android.feature.upload

import android.view.View
import com.airbnb.epoxy.OnModelClickListener

internal class MediaClickListener constructor(private val media: UploadSelectMedia, private val controller: SelectedMediaController) :
    OnModelClickListener<SelectedMediaItemModel, SelectedMediaItem> {
    override fun onClick(model: SelectedMediaItemModel, item: SelectedMediaItem, view: View, position: Int) {
        controller.onMediaClicked?.invoke(position, media is UploadSelectMedia.Video)
    }
}
