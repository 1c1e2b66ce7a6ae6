/*
 * Checks ScreenshotDetector against a fake media-store provider registered under MediaStore's
 * authority. added() fires a content change for an image id and idles the main looper so the
 * detector's observer runs. While detecting, and with storage permission, the path of an image in
 * a Screenshots folder is expected on the class-level relay.
 */
package com.tortefen.android.shared.utils

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screenshot taken while the app runs is passed on (style detail then offers to share). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenshotDetectorTest {

    /** The device's media store, holding two images. */
    class Images : ContentProvider() {
        /**
         * Answers by the id at the end of the URI: 1 is a screenshot, 2 is a camera photo, and any
         * other id gives no rows.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)).apply {
                when (ContentUris.parseId(uri)) {
                    1L -> addRow(arrayOf("s.png", "/storage/emulated/0/Pictures/Screenshots/s.png"))
                    2L -> addRow(arrayOf("c.jpg", "/storage/emulated/0/DCIM/Camera/c.jpg"))
                }
            }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val detector = ScreenshotDetector(app)

    private fun added(id: Long) {
        app.contentResolver.notifyChange(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null)
        // Content observers are called on the main looper, so it must be run before the result is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onlyNewImagesInAScreenshotsFolderArePassedOnWhileDetecting() {
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The relay belongs to the class, not the detector, so it is subscribed here directly and
        // before detection starts.
        val shots = ScreenshotDetector.relay.test()

        detector.startDetection()
        // Image 1 is passed on. Image 2 is outside a Screenshots folder and is not, and image 1
        // again after stopping is ignored.
        added(1)
        added(2)
        detector.stopDetection()
        added(1)

        assertEquals(listOf("/storage/emulated/0/Pictures/Screenshots/s.png"), shots.values())
    }

    @Test
    fun withoutStorageAccessNothingIsPassedOn() {
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
        val shots = ScreenshotDetector.relay.test()

        detector.startDetection()
        added(1)
        detector.stopDetection()

        assertEquals(emptyList<String>(), shots.values())
    }
}
