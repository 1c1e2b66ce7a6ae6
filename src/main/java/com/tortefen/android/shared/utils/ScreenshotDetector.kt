/*
 * Watches external images for changes and, when read permission is granted and a changed image's
 * file path contains "screenshots", emits that path on a relay shared by every instance.
 * startDetection registers the observer and stopDetection unregisters it; because the context is
 * held weakly, both calls do nothing once it has been collected.
 */
package com.tortefen.android.shared.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.PublishRelay
import com.tortefen.common.verbose
import java.lang.ref.WeakReference

class ScreenshotDetector(context: Context) {
    private val contextRef = WeakReference(context)

    /**
     * Lazy so that the same observer instance is registered and later unregistered.
     */
    private val observer: ContentObserver by lazy { createObserver() }

    /**
     * Handler() binds to the looper of the calling thread, so the first access to observer,
     * normally in startDetection, must happen on a thread that has a looper.
     */
    private fun createObserver() = object : ContentObserver(Handler()) {
        @SuppressLint("CheckResult")
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            val context = contextRef.get() ?: return
            if (!hasStoragePermission()) {
                return
            }

            // The path comes from the DATA column; a null uri or an empty result means nothing is
            // emitted.
            val path = if (uri != null) queryDataPath(context, uri) else null
            if (path != null && containsScreenshotFolder(path)) {
                relay.accept(path)
            }
        }
    }

    private fun queryDataPath(context: Context, uri: Uri): String? {
        try {
            val cursor = context.contentResolver.query(
                uri, arrayOf(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA
                ), null, null, null
            )
                ?: return null

            // use closes the cursor whether or not a row is found.
            return cursor.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                } else {
                    null
                }
            }

        } catch (e: Exception) {
            // Any query failure is logged and treated as having no path.
            verbose(e)
        }

        return null
    }

    private fun hasStoragePermission(): Boolean {
        val context = contextRef.get() ?: return false
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun containsScreenshotFolder(path: String?): Boolean {
        // Matching ignores case; for example, /Pictures/Screenshots/a.png matches.
        return path != null && path.contains("screenshots", ignoreCase = true)
    }

    fun startDetection() {
        contextRef.get()?.contentResolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )
        verbose("Start screenshot detection")
    }

    fun stopDetection() {
        contextRef.get()?.contentResolver?.unregisterContentObserver(observer)
        verbose("Stop screenshot detection")
    }

    companion object {
        /**
         * A single relay for the class, so subscribers receive screenshots from every detector
         * instance.
         */
        private val screenshotRelay = PublishRelay.create<String>()
        val relay: PublishRelay<String>
            get() = screenshotRelay
    }
}
