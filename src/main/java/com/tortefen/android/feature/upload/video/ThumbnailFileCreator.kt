/*
 * Writes one JPEG thumbnail for a video into a "thumbnail" folder under cacheDir, lazily on the io
 * scheduler. Each call wipes and recreates that folder, then grabs a frame at durationMs through
 * VideoFrameSource and saves it with BitmapSaver.
 */
package com.tortefen.android.feature.upload.video

import android.graphics.Bitmap
import android.net.Uri
import com.tortefen.common.BitmapSaver
import com.tortefen.common.VideoFrameSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class ThumbnailFileCreator(
    private val cacheDir: File,
    private val thumbnailExtractor: VideoFrameSource,
    private val bitmapFilePrinter: BitmapSaver
) {
    fun createThumbnail(uri: Uri, durationMs : Long, aspectRatio : String): Single<File> = Single.fromCallable {
        val thumbnailDirecotry = File(cacheDir, "thumbnail").apply {
            deleteRecursively()
            mkdirs()
        }
        thumbnailExtractor.setDataSource(uri)
        try {
        @Suppress("SpellCheckingInspection")
        val thumbnail = File.createTempFile(
            uri.pathSegments.takeLast(2).joinToString("_"),
            "_thumbnail.jpg",
            thumbnailDirecotry
        )
        bitmapFilePrinter.save(
            thumbnailExtractor.getFrame(durationMs, 1280, aspectRatio)!!,
            thumbnail
        )
        thumbnail
        } finally {
            // Release happens after the frame has been saved, or when extraction or saving fails.
            thumbnailExtractor.release()
        }
    }.subscribeOn(Schedulers.io())

    companion object
}
