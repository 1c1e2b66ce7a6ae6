/*
 * The whole flow runs in the real app under Robolectric. The form's photo button starts the
 * picker, where two grid cells are selected and confirmed, and the picker's result is fed back to
 * the form by hand. Posting then starts UploadStyleService, which the test builds and runs itself.
 * A LocalServer answers every picture upload with id 11 and the new style with id s1, and the test
 * checks the recorded calls for order and ids. Activities are chained through tap, which clicks,
 * idles and launches whatever activity was started.
 */
package com.tortefen.android.feature.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.R
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.photopicker.PhotoPickerViewModelTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A signed-in user opens the style upload form by its link, adds photos from the device's gallery (the media
 * store answered by the picker test's provider) through the photo picker, and posts: the upload service starts
 * with the two picked photos, sends each to the server and then the style with the ids the server gave them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StyleUploadScreensTest {

    /**
     * Every picture upload gets id 11, so the posted style must carry that id once for each photo.
     */
    private val server = LocalServer { call ->
        when {
            call.startsWith("POST /me/upload ") -> 200 to """{"data":11}"""
            call.startsWith("POST /me/new-style ") -> 200 to """{"id":"s1"}"""
            else -> null
        }
    }.apply { pointAppHere() }
    /**
     * One AppStart is shared, so every activity the test starts goes through the same instance.
     */
    private val start = AppStart()
    /**
     * Fetched on first use rather than at construction.
     */
    private val app by lazy { RuntimeEnvironment.getApplication() }

    @After
    fun stop() = server.close()

    /** Lets the main looper and the view models' threads run, for two seconds or until [done] (up to ten). */
    private fun idle(done: () -> Boolean = { false }) {
        // Each of the 100 rounds advances the looper 100 ms and sleeps 20 ms. done is checked only
        // from round 20, so at least 2 seconds of looper time always pass, and at most 10.
        for (round in 0 until 100) {
            if (round >= 20 && done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Click, idle for the minimum 2 seconds, then launch whatever activity the click asked for.
     * Returns null when none was started.
     */
    private fun tap(view: View): Activity? {
        view.performClick()
        idle { true }
        return shadowOf(app).nextStartedActivity?.let { start.startFrom(it) }
    }

    @Test
    fun twoPhotosPickedFromTheGalleryReachTheFormAndPostingSendsThem() {
        start.signIn()
        // The media store is answered by the picker test's Gallery provider under the authority
        // "media".
        Robolectric.setupContentProvider(PhotoPickerViewModelTest.Gallery::class.java, "media")
        // Storage permissions are granted so the picker can read the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val form = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://upload/fashion")).setPackage(app.packageName))

        val picker = tap(form.findViewById<View>(R.id.photoButton)!!) as PhotoPickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.photoGrid)!!
        // The grid shows one more item than the three gallery images, so images start at position
        // 1.
        assertEquals(1 + 3, grid.adapter?.itemCount)
        // Positions 1 and 2 are selected by tapping their selection indicators, in that order.
        listOf(1, 2).forEach { tap(grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.selectIndicator)!!) }
        val confirm = picker.findViewById<View>(R.id.confirmButton)!!
        // The confirm button shows it can be used by becoming selected once a photo is picked.
        idle { confirm.isSelected }
        tap(confirm)
        // The picker finished with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // Robolectric does not pass results between activities, so the form is handed one with
        // null data. The picked photos therefore reach the form by some other route than the
        // result intent.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val post = form.findViewById<View>(R.id.head)!!.findViewById<View>(R.id.rightButton)!!
        // Waits until posting is allowed.
        idle { post.isEnabled }
        tap(post)

        // Scans started services in order until the upload service appears; first() throws if the
        // sequence ends without it.
        val upload = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == UploadStyleService::class.java.name }
        // Position 1 held media 3 and position 2 held media 2, and the list keeps that tap order.
        assertEquals(
            listOf("content://media/external/images/media/3", "content://media/external/images/media/2"),
            (upload.getSerializableExtra("EXTRA_MEDIA_LIST") as List<*>).map { (it as UploadSelectMedia.Image).thumbnailPath }
        )
        // Robolectric does not run a started service, so it is built and started here with start
        // id 1.
        Robolectric.buildService(UploadStyleService::class.java, upload).create().startCommand(0, 1)
        idle { server.calls.any { it.startsWith("POST /me/new-style ") } }
        val pictures = server.calls.filter { it.startsWith("POST /me/upload ") }
        // Uploads happen one at a time in pick order: first photo 3, then photo 2.
        assertTrue(pictures.toString(), pictures.size == 2 && "photo 3" in pictures[0] && "photo 2" in pictures[1])
        val style = server.calls.single { it.startsWith("POST /me/new-style ") }
        // Both pictures got id 11, so the style body contains "id":"11" exactly twice.
        assertEquals(style, 2, Regex(""""id":"11"""").findAll(style).count())
    }
}
