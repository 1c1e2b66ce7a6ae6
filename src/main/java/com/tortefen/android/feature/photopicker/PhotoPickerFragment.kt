/*
 * Lets the user choose images from the device media store, take a new one with the camera, or send
 * one image to a crop screen, and then finishes the host activity with a result. Storage
 * permission is requested when the view is created, and the click streams, photo grid adapter and
 * view model are wired up only after it is granted. Adapter and album-spinner events become view
 * model actions, and the view model sends ViewData back to a renderer that updates the grid,
 * spinner and confirm button for each state. A crop spec in the arguments makes the grid read-only
 * and sends a tapped or captured photo to crop. Without one, selected photos are put into
 * SelectedMediaStore on confirm, and onActivityResult routes camera and crop results by request
 * code.
 */
package com.tortefen.android.feature.photopicker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.itemSelections
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickPhotoPickerCamera
import com.tortefen.android.binding.FragmentPhotoPickerBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.shared.dialog2.ConfirmDialog
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.imagecrop.ImageCropSpec
import com.tortefen.android.images.cropimage.ImageCropActivity
import com.tortefen.android.state.SelectedMediaStore
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColorCompat
import com.tortefen.ui.widgets.showFragmentTextToast
import app.tracking.TrackerHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PhotoPickerFragment : BaseDi2Fragment<FragmentPhotoPickerBinding>(FragmentPhotoPickerBinding::inflate) {
    companion object {
        private const val KEY_CROP_SPEC = "KEY_CROP_SPEC"
        private const val KEY_CALLER_NAME = "KEY_CALLER_NAME"
        /**
         * Both arguments may be null; a null cropSpec puts the picker in multi-select mode, a
         * non-null one in single-image crop mode.
         */
        fun newInstance(cropSpec: ImageCropSpec?, callerName: String?): PhotoPickerFragment {
            return PhotoPickerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_CROP_SPEC, cropSpec)
                    putString(KEY_CALLER_NAME, callerName)
                }
            }
        }

        /**
         * These two codes tell crop results from camera results in onActivityResult.
         */
        private const val IMAGE_CROP_REQUEST = 100
        private const val CAMERA_REQUEST = 101
    }

    /**
     * Read from the arguments only inside the granted branch of requestPermissions, so it stays
     * null until permission is granted and cropImage returns early before then.
     */
    private var cropSpec: ImageCropSpec? = null
    /**
     * Media store row created just before the camera is launched; handleCaptureResult queries it
     * once the camera returns OK.
     */
    private var captureUri: Uri? = null

    @Inject
    lateinit var uploadManager: SelectedMediaStore

    @Inject
    lateinit var photoPickerKore: PhotoPickerViewModel

    /**
     * Asks for one storage permission: READ_EXTERNAL_STORAGE on Android 10 (Q) and later,
     * WRITE_EXTERNAL_STORAGE on older releases. A grant sets up the whole screen. A denial that
     * still allows a rationale shows a retry dialog. Any other denial shows the settings dialog,
     * and every path out of that dialog finishes the activity.
     */
    private fun requestPermissions() {
        if (activity == null) return
        RxPermissions(this)
            .requestEach(
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Manifest.permission.READ_EXTERNAL_STORAGE
                    else ->Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            )
            .subscribe {
                when {
                    it.granted -> {
                        cropSpec = arguments?.getSerializable(KEY_CROP_SPEC) as? ImageCropSpec
                        binding.closeButton.clicks()
                            .throttleFirst(100, TimeUnit.MILLISECONDS)
                            .subscribe {
                                activity?.finish()
                            }
                        // The confirm button is shown and wired only in multi-select mode. The
                        // isSelected filter drops taps while nothing is selected, because the
                        // renderer sets isSelected from the size of the selection.
                        if (cropSpec == null) {
                            binding.confirmButton.isVisible = true
                            binding.confirmButton.clicks()
                                .filter { binding.confirmButton.isSelected }
                                .throttleFirst(100, TimeUnit.MILLISECONDS)
                                .subscribe {
                                    if (activity == null) return@subscribe
                                    val adapter = binding.photoGrid.adapter as? PhotoAdapter ?: return@subscribe
                                    if (adapter.photos.isNullOrEmpty()) return@subscribe
                                    // Selected positions are turned into photos in selection
                                    // order, and each id is the current time in millis plus the
                                    // index, so ids in one batch differ: three photos at time T
                                    // get T, T+1 and T+2.
                                    uploadManager.addAll(
                                        ArrayList(adapter.selectedPositions.map { adapter.photos[it] }
                                            .mapIndexed { index, photo -> UploadSelectMedia.Image(id = DateTime.now().millis + index, thumbnailPath = photo.uriString) })
                                    )
                                    finishWithResult()
                                }
                        }
                        // With no item animator, changes to photos or selection are shown without
                        // change animations.
                        binding.photoGrid.itemAnimator = null
                        binding.photoGrid.addItemDecoration(PhotoItemDecoration(requireActivity()))
                        // In crop mode the adapter is read-only, so taps go through itemClicks to
                        // crop instead of toggling selection.
                        val adapter = PhotoAdapter(readOnly = cropSpec != null)
                        binding.photoGrid.adapter = adapter
                        adapter.headerClicks
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The camera header first inserts an empty row into the external
                                // images collection and passes its uri as EXTRA_OUTPUT, so the
                                // camera writes into that row. If the insert returns null, the
                                // intent carries a null output uri.
                                val values = ContentValues()
                                values.put(MediaStore.Images.Media.TITLE, "new-photo-name.jpg")
                                values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera")
                                captureUri = activity?.contentResolver?.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )
                                val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                                cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                                startActivityForResult(cameraIntent, CAMERA_REQUEST)
                                TrackerHolder.eventTracker.track(ClickPhotoPickerCamera())
                            }.disposeOnDestroyView()
                        adapter.itemClicks
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The emitted value is the tapped position in adapter.photos; crop
                                // mode opens the crop screen, and the other mode pushes a detail
                                // fragment for that position.
                                val path = adapter.photos[it].uriString
                                if (cropSpec != null) {
                                    cropImage(path)
                                } else {
                                    showDetailView(path, it)
                                }
                            }
                            .disposeOnDestroyView()
                        activity?.let {
                            // The view model gets its content-resolver-backed entry and the shared
                            // store before subscribe, so actions already have both when they run.
                            photoPickerKore.imageDataManager = PhotoPickerEntry(requireActivity().contentResolver)
                            photoPickerKore.uploadManager = uploadManager
                            // skipInitialValue keeps the spinner's binding-time selection from
                            // emitting an action, and share lets both filters below use one
                            // selection stream. Position 0 is the "view all" entry the renderer
                            // puts first, so it maps to ResetAlbum; position n > 0 maps to album n
                            // - 1, so position 3 selects album 2.
                            val albumSelect = binding.albumSelector.itemSelections().skipInitialValue().share()
                            photoPickerKore.subscribe(
                                actions = listOf(
                                    adapter.selectClicks.map(PhotoPickerViewModel.PhotoPickerAction::SelectPhoto),
                                    adapter.deselectClicks.map(PhotoPickerViewModel.PhotoPickerAction::DeselectPhoto),
                                    albumSelect.filter { it == 0 }
                                        .map { PhotoPickerViewModel.PhotoPickerAction.ResetAlbum() },
                                    albumSelect.filter { it > 0 }
                                        .map { PhotoPickerViewModel.PhotoPickerAction.SelectAlbum(it - 1) }),
                                subscriber = createViewDataRenderer()
                            ).disposeOnDestroyView()
                            // Start is dispatched only after subscribe has attached the renderer.
                            photoPickerKore.dispatch(PhotoPickerViewModel.PhotoPickerAction.Start())
                        }
                    }
                    // A denial that can still show a rationale offers a retry through
                    // showStorageDeniedDialog.
                    it.shouldShowRequestPermissionRationale -> showStorageDeniedDialog()
                    else -> showSettingsDialog()
                }
            }
            .disposeOnDestroyView()
    }

    /**
     * Reads the _ID of the row the camera wrote to and builds a content uri from the external
     * images collection with that id. In crop mode it starts the crop screen, and the activity is
     * finished later by the crop result. Otherwise it notifies observers of the row, stores the
     * one image and finishes with RESULT_OK. Any exception shows a toast and leaves the picker
     * open.
     */
    private fun handleCaptureResult() {
        val context = activity ?: return
        val imageUri = captureUri ?: return
        try {
            val projection = arrayOf(MediaStore.Images.Media._ID)
            val cursor = context.contentResolver.query(imageUri,
                projection,
                null,
                null,
                null
            )

            cursor?.let {
                // An empty cursor is closed and the method returns with no result; a null cursor
                // from the query skips everything without a message.
                if (!it.moveToFirst()) {
                    it.close()
                    return
                }

                val idCol = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idCol)
                cursor.close()

                cropSpec?.let {
                    // RESULT_OK is set now; when crop succeeds, onActivityResult sets it again
                    // together with the crop data.
                    context.setResult(Activity.RESULT_OK)
                    ImageCropActivity.startForResult(this@PhotoPickerFragment, uri.toString(), it.aspectX, it.aspectY, IMAGE_CROP_REQUEST)
                } ?: run {
                    context.contentResolver.notifyChange(imageUri, null)
                    uploadManager.addAll(listOf(UploadSelectMedia.Image(DateTime.now().millis, uri.toString())))
                    context.setResult(Activity.RESULT_OK)
                    context.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showFragmentTextToast("capture failed")
        }
    }

    /**
     * Shown after a denial that allows no rationale; the positive button opens this app's system
     * settings page. Both buttons finish the activity.
     */
    private fun showSettingsDialog() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setMessage(R.string.storage_permission_change_instruction)
            .setPositiveButton(SpannedString(SpannableStringBuilder().apply {
                val spannable =
                    ForegroundColorSpan(context.getColorCompat(R.color.color_point_light_mode))
                // The length is taken before the append, so the colour span covers exactly the
                // appended label; with an empty builder it runs from 0 to the label's length.
                val length = length
                append(context.getString(R.string.open_app_settings))
                setSpan(spannable, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })) { _, _ ->
                Intent().apply {
                    action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                    startActivity(this)
                }
                requireActivity().finish()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                requireActivity().finish()
            }
            .create()
            .show()
    }

    private fun showStorageDeniedDialog() {
        if (activity == null) return
        // Declared before it is assigned so the listeners can dismiss the same dialog; ok
        // dismisses it and asks for the permission again, cancel dismisses it and finishes the
        // activity.
        var dialog: Dialog? = null
        dialog = ConfirmDialog(
            context = requireActivity(),
            messageResId = R.string.description_write_storage_deny,
            okListener = {
                dialog?.dismiss()
                requestPermissions()
            },
            cancelListener = {
                dialog?.dismiss()
                requireActivity().finish()
            }
        )
        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled camera or crop, is ignored and
        // the picker stays open.
        if (activity == null || resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            IMAGE_CROP_REQUEST -> {
                // The crop screen's data intent is passed on unchanged as the host activity's
                // result.
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireActivity().finish()
            }
            CAMERA_REQUEST -> {
                handleCaptureResult()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Permission is requested on every view creation, and all the view wiring waits for its
        // result.
        requestPermissions()
    }

    private fun cropImage(path: String?) {
        if (path == null || cropSpec == null || activity == null) {
            return
        }
        ImageCropActivity.startForResult(this, path, cropSpec!!.aspectX, cropSpec!!.aspectY, IMAGE_CROP_REQUEST)
    }

    private fun showDetailView(path: String, position: Int) {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(R.id.container, PhotoPickerDetailViewFragment.newInstance(path, position))
            addToBackStack(PhotoPickerFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * Finishes with RESULT_OK and no data; the chosen images have already been added to
     * SelectedMediaStore by the confirm handler.
     */
    private fun finishWithResult() {
        if (activity == null) {
            return
        }
        val caller = requireActivity().callingActivity

        when {
            caller != null -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            else -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    /**
     * Builds the callback the view model pushes ViewData into. Each state updates only the views
     * that state changes, and nothing happens if the grid's adapter is not a PhotoAdapter.
     */
    private fun createViewDataRenderer(): (PhotoPickerViewModel.ViewData) -> Unit = { viewData ->
        (binding.photoGrid.adapter as? PhotoAdapter)
            ?.let { adapter ->
                when (viewData.state) {
                    PhotoPickerViewModel.State.START -> {
                        viewData.albums
                            .map { "${it.mBucketName} (${it.count})" }.toMutableList()
                            .apply {
                                // The "view all" entry goes in at index 0 with the total photo
                                // count, which matches the position-minus-one mapping of the
                                // spinner actions.
                                add(0, "${getString(R.string.view_all)} (${viewData.photos.size})")
                            }
                            .also { albums ->
                                binding.albumSelector.run {
                                    this.adapter = PhotoPickerSpinnerAdapter(
                                        requireActivity(),
                                        R.layout.item_album_spinner_dropdown,
                                        albums
                                    )
                                    // Moves the dropdown 28 dp down, converted to pixels.
                                    dropDownVerticalOffset = dipIntToPixels(28)
                                }
                            }
                        adapter.photos = viewData.photos
                    }
                    // After an album change the count view is hidden and confirm is disabled, and
                    // the photo list and selection both come from the new ViewData.
                    PhotoPickerViewModel.State.ALBUM_CHANGED -> {
                        binding.selectedPhotoCount.isVisible = false
                        binding.confirmButton.isSelected = false
                        adapter.photos = viewData.photos
                        adapter.selectedPositions = viewData.selectedPositions
                    }
                    PhotoPickerViewModel.State.SELECTED_PHOTO_CHANGED -> {
                        binding.selectedPhotoCount.selectCount = viewData.selectedPositions.size
                        binding.confirmButton.isSelected = viewData.selectedPositions.isNotEmpty()
                        adapter.selectedPositions = viewData.selectedPositions
                    }
                    // Same updates as a selection change, and the photo list is also replaced so
                    // the added photo appears in the grid.
                    PhotoPickerViewModel.State.EDITED_PHOTO_ADDED -> {
                        binding.selectedPhotoCount.selectCount = viewData.selectedPositions.size
                        binding.confirmButton.isSelected = viewData.selectedPositions.isNotEmpty()
                        adapter.photos = viewData.photos
                        adapter.selectedPositions = viewData.selectedPositions
                    }
                    else -> {}
                }
                // Gives the let block a Unit result so both sides of the elvis match the lambda's
                // Unit return type.
                Unit
            }
            ?: Unit
    }
}
