/*
 * Reads the width, height, rotation and duration of a video URI into VideoMetadata, lazily on the
 * io scheduler. loadMetadata points the injected MediaMetadataRetriever at the URI and reads the
 * four values through the app.video.format getters. It then releases the retriever in finally, and
 * any failure reaches subscribers as the Single's error.
 */
package com.tortefen.android.feature.upload.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.video.format.getDurationMs
import app.video.format.getVideoHeight
import app.video.format.getVideoRotation
import app.video.format.getVideoWidth
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VideoMetadataLoader(
    private val context: Context,
    private val metadataRetriever: MediaMetadataRetriever
) {
    /**
     * Values are kept as the getters return them; width and height are not swapped for rotation.
     */
    data class VideoMetadata(
        val width: Int,
        val height: Int,
        val rotation: Int,
        val durationMs: Long
    )

    fun loadMetadata(uri: Uri): Single<VideoMetadata> {
        return Single.fromCallable {
            try {
                metadataRetriever.setDataSource(context, uri)
                VideoMetadata(
                    metadataRetriever.getVideoWidth(),
                    metadataRetriever.getVideoHeight(),
                    metadataRetriever.getVideoRotation(),
                    metadataRetriever.getDurationMs()
                )
            } finally {
                // Release happens once the getters have run, whether or not they succeeded.
                metadataRetriever.release()
            }
        }.subscribeOn(Schedulers.io())
    }
}
