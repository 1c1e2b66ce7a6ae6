/*
 * Epoxy controller for the selected-media strip. It builds one tile per chosen image or video and
 * then an add tile while room remains. Taps go out through nullable callbacks that receive the
 * tile position and a video flag.
 */
package com.tortefen.android.feature.upload

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import com.tortefen.common.util.DurationUtils

class SelectedMediaController : Typed2EpoxyController<List<UploadSelectMedia>, Int>() {
    var onAddMediaClicked: (() -> Unit)? = null
    var onMediaClicked: ((Int, Boolean) -> Unit)? = null
    var onRemoveMediaClicked: ((Int, Boolean) -> Unit)? = null

    /**
     * This flag is read only inside buildModels, so a change takes effect at the next model build.
     */
    var isRemoveEnable: Boolean = true

    override fun buildModels(data: List<UploadSelectMedia>?, maxSelectableCount: Int?) {
        data?.forEach { media ->
            SelectedMediaItemModel()
                .idWithSuffix(media.thumbnailPath, media.id)
                .thumbnail(media.thumbnailPath)
                .label((media as? UploadSelectMedia.Video)?.let { DurationUtils.formatDuration(it.durationMs) })
                .onClick(MediaClickListener(media, this))
                .onRemoveClick(RemoveClickListener(media, this))
                .removeEnable(isRemoveEnable)
                .also { add(it) }
        }

        // Null data counts as 0 and a null maximum as 1. For example, 3 items with a maximum of 5
        // show the add tile, while 5 with 5 hide it.
        if ((data?.size ?: 0) < (maxSelectableCount ?: 1)) {
            AddMediaItemModel()
                .id("add button")
                .setOnClick(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            onAddMediaClicked?.invoke()
                        }
                    }
                )
                .also { add(it) }
        }
    }
}
