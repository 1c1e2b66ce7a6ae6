/*
 * Ensures an "image" folder exists under the app cache directory, reserves a new empty .jpg file
 * in it, and waits for Glide to download the URL. The returned pair is used by a later step that
 * copies the first file onto the second.
 */
package com.tortefen.common.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.util.UUID
import java.util.concurrent.Callable

// Fetches the image through Glide and pairs the cached file with a new target file.
internal class ImageDownloadCallable(private val context: Context, private val imageUrl: String)
    : Callable<Pair<File, File>> {

    /**
     * submit().get() blocks the calling thread until Glide finishes the download, so call this off
     * the main thread.
     */
    override fun call(): Pair<File, File> {
        val path = File(context.cacheDir, "image")

        if (!path.exists() && !path.mkdir()) {
            throw Exception("Failed mkdir")
        }

        // A random UUID plus the current time keeps names from colliding between calls.
        val imageFileName =
            "sampleapp_" + UUID.randomUUID() + "_" + System.currentTimeMillis() + ".jpg"

        val outputFile = File(path, imageFileName)
        outputFile.deleteOnExit()
        outputFile.createNewFile()

        val request = Glide.with(context).download(imageUrl)
        RequestOptions().apply(request.encodeFormat(Bitmap.CompressFormat.JPEG))
        val cachedFile = request.submit().get()

        return cachedFile to outputFile
    }
}
