/*
 * Produces resized video frames. setDataSource must first point the retriever at a URI. getFrame
 * then takes the sync frame nearest a time given in milliseconds, fits it to the aspect ratio and
 * maximum length, and centre-crops it to that size, throwing when the retriever yields no frame.
 * release frees the retriever, which then serves no more frames.
 */
package com.tortefen.android.feature.upload.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import com.tortefen.common.Size
import com.tortefen.common.VideoFrameSource
import com.tortefen.common.utils.AspectRatioUtils

class VideoThumbnailExtractor(
    private val context: Context,
    private val metadataRetriever: MediaMetadataRetriever
) : VideoFrameSource {
    override fun getFrame(
        time: Long,
        maxLength: Int,
        aspectRatio: String
    ): Bitmap {
        // The retriever expects the frame time in microseconds
        val source =
            metadataRetriever.getFrameAtTime(
                time * 1000L,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )!!

        val size =
            AspectRatioUtils.resizeToAspectRatio(
                Size(source.width, source.height),
                maxLength,
                aspectRatio
            )

        return ThumbnailUtils.extractThumbnail(source, size.width, size.height)
    }

    override fun setDataSource(uri: Uri) {
        metadataRetriever.setDataSource(context, uri)
    }

    override fun release() {
        metadataRetriever.release()
    }
}
