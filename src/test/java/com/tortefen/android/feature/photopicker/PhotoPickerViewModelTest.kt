/*
 * Runs PhotoPickerViewModel the way the picker fragment wires it. The gallery source is a
 * PhotoPickerEntry over the app's ContentResolver, and the media store behind it is the Gallery
 * provider registered under the "media" authority. Eight images are already in the
 * SelectedMediaStore before any dispatch, so the cap is reached after two new picks. With Rx
 * scheduled in place, every dispatch emits into `states` before it returns.
 */
package com.tortefen.android.feature.photopicker

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.api.ApiService
import com.tortefen.android.feature.photopicker.PhotoPickerViewModel.PhotoPickerAction
import com.tortefen.android.feature.photopicker.PhotoPickerViewModel.State
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.repository.StickersRepository
import com.tortefen.android.state.SelectedMediaStore
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.io.File

/**
 * Picking photos for an upload, with the view model and the gallery source wired as the picker
 * fragment wires them: the device's albums and photos (the media store is answered by a provider
 * registered here), a cap of ten counting the photos already picked, and switching album.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoPickerViewModelTest {

    /** The device's media store: photos 1 and 3 in "Camera" (bucket 7), photo 2 in "Screenshots"; photo N's file reads "photo N". */
    class Gallery : ContentProvider() {
        /**
         * Each entry is id, bucket id and album name. They are listed by id from 3 down to 1, and
         * the provider returns them in this order.
         */
        private val photos = listOf(Triple(3L, 7, "Camera"), Triple(2L, 9, "Screenshots"), Triple(1L, 7, "Camera"))
        /**
         * Serves both album and photo queries. A two-column projection gets album rows (bucket id,
         * name); any other gets photo rows (path, 0, 0, id).
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // With a selection, only photos whose bucket id, in quotes, ends the selection
                // string are kept. Example: one ending "'7'" keeps photos 3 and 1.
                photos.filter { selection == null || selection.endsWith("'${it.second}'") }.forEach { (id, bucket, name) ->
                    addRow(if (projection!!.size == 2) arrayOf<Any>(bucket, name) else arrayOf<Any>("/dcim/$id.jpg", 0, 0, id))
                }
            }
        override fun onCreate() = true
        /**
         * Each open writes a new temp file with "photo " and the URI's last segment, e.g. "photo
         * 2" for …/media/2.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File.createTempFile("photo", ".jpg").apply { writeText("photo ${uri.lastPathSegment}") }, ParcelFileDescriptor.MODE_READ_ONLY
        )
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Eight images with ids 101 to 108. With the cap of ten, only two more picks fit.
     */
    private val picked = SelectedMediaStore().apply { addAll((1..8L).map { UploadSelectMedia.Image(100 + it, "/picked/$it.jpg") }) }
    private val viewModel = PhotoPickerPresenterFactory.newInstance(
        PhotoPickerRepository(StickersRepository(Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)))
    ).apply {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        ShadowContentResolver.registerProviderInternal("media", Gallery().also { it.onCreate() })
        imageDataManager = PhotoPickerEntry(resolver)
        uploadManager = picked
    }
    private val states = mutableListOf<PhotoPickerViewModel.ViewData>()

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Subscribes once the schedulers are in place, so that emissions land in order on the test
        // thread.
        viewModel.subscribeViewData { states += it }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theGalleryShowsAndPicksStopAtTenCountingThoseAlreadyPicked() {
        viewModel.dispatch(PhotoPickerAction.Start())
        // Three photos in two buckets give two albums; the two "Camera" photos are merged into
        // one.
        assertEquals(listOf("Camera", "Screenshots"), states.last().albums.map { it.mBucketName })
        // At start all three photos are shown, across albums.
        assertEquals(3, states.last().photos.size)

        viewModel.dispatch(PhotoPickerAction.SelectPhoto(0))
        viewModel.dispatch(PhotoPickerAction.SelectPhoto(2))
        // Two picks bring the total from 8 to 10, so this third pick goes over the cap.
        viewModel.dispatch(PhotoPickerAction.SelectPhoto(1))

        assertEquals(State.LIMIT_SELECTED_PHOTO, states.last().state)
        // Only the first two picks are kept.
        assertEquals(listOf(0, 2), states.last().selectedPositions)
    }

    @Test
    fun anEditedPhotoAddedAtTheCapIsNotPicked() {
        viewModel.dispatch(PhotoPickerAction.Start())
        viewModel.dispatch(PhotoPickerAction.SelectPhoto(0))
        viewModel.dispatch(PhotoPickerAction.SelectPhoto(2))

        // Arrives when 10 items are already picked, which is the cap.
        viewModel.dispatch(PhotoPickerAction.AddEditedPhoto())

        assertEquals(State.EDITED_PHOTO_ADDED, states.last().state)
        // The test expects the picks made at 0 and 2 to read 1 and 3, one position further on, and
        // the edited photo not to be among them.
        assertEquals(listOf(1, 3), states.last().selectedPositions)
    }

    @Test
    fun anotherAlbumShowsOnlyItsPhotosAndDropsTheSelection() {
        viewModel.dispatch(PhotoPickerAction.Start())
        viewModel.dispatch(PhotoPickerAction.SelectPhoto(1))

        // Album 0 is "Camera", the first album listed.
        viewModel.dispatch(PhotoPickerAction.SelectAlbum(0))

        assertEquals(State.ALBUM_CHANGED, states.last().state)
        // Only Camera's photos 3 and 1, in the provider's order, addressed through the media
        // store's image URI.
        assertEquals(
            listOf("content://media/external/images/media/3", "content://media/external/images/media/1"),
            states.last().photos.map { it.uriString }
        )
        // Changing album clears the earlier pick.
        assertEquals(emptyList<Int>(), states.last().selectedPositions)
    }
}
