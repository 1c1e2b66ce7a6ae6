/*
 * Shows one photo, named by a file path in its arguments, in a crop view. The user can rotate it
 * by quarter turns, pick a fixed or free aspect ratio, and save the crop. Glide decodes the file
 * into the CropImageView. The done button inserts a pending MediaStore image entry and crops
 * asynchronously into that URI. The completion listener deletes the entry on failure; otherwise it
 * clears the pending flag, dispatches AddEditedPhoto to PhotoPickerViewModel and pops the back
 * stack. Visit, exit and completion events go to the injected EventTracker.
 */
package com.tortefen.android.feature.photopicker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.canhub.cropper.CropImageView
import com.tortefen.android.analytics2.ClickPhotoEditCompleteIntexp5
import com.tortefen.android.analytics2.ExitPhotoEditEvent
import com.tortefen.android.analytics2.VisitPhotoEditEvent
import com.tortefen.android.binding.PhotoPickerCropViewBinding
import com.tortefen.android.di.BaseDi2Fragment
import app.event.EventTracker
import android.content.ContentValues
import java.io.File
import javax.inject.Inject

class PhotoPickerCropViewFragment :
    BaseDi2Fragment<PhotoPickerCropViewBinding>(PhotoPickerCropViewBinding::inflate) {

    /** dependency*/
    @Inject
    lateinit var kore: PhotoPickerViewModel

    @Inject
    lateinit var eventTracker: EventTracker

    /** local property */
    private val photoPath by lazy { requireArguments().get(KEY_PHOTO_PATH)!! as String }

    companion object Factory {
        private const val KEY_PHOTO_PATH = "KEY_PHOTO_PATH"

        fun newInstance(photoPath: String) =
            PhotoPickerCropViewFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PHOTO_PATH, photoPath)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so a visit is counted each time the screen returns to the
        // foreground.
        eventTracker.track(VisitPhotoEditEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(this)
            .asBitmap()
            .load(photoPath)
            .fitCenter()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.cropImage.setImageBitmap(resource)
                }

                // Nothing to release here, because the decoded bitmap has already been handed to
                // the crop view.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        binding.backButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            eventTracker.track(ExitPhotoEditEvent())
        }

        binding.rotateButton.setOnClickListener {
            // Adds a quarter turn and wraps at 360, e.g. 270 + 90 = 360 becomes 0.
            binding.cropImage.rotatedDegrees = binding.cropImage.rotatedDegrees.plus(90).rem(360)
        }

        binding.ratioButton.setOnClickListener {
            val ratios = listOf(
                RatioItem("자유형", 0, 0),
                RatioItem("1:1", 1, 1),
                RatioItem("3:2", 3, 2),
                RatioItem("16:9", 16, 9),
            )
            val popupMenu = PopupMenu(requireContext(), binding.ratioButton).apply {
                ratios.forEach {
                    menu.add(it.title)
                }
            }
            popupMenu.setOnMenuItemClickListener {
                // Menu items were added with these same titles, so the lookup finds the clicked
                // entry.
                val selectedRatio = ratios.firstOrNull { ratioItem -> ratioItem.title == it.title }!!
                // A zero part marks the free-form entry, which removes any fixed ratio. For
                // example, "16:9" calls setAspectRatio(16, 9).
                if (selectedRatio.widthRatio != 0 && selectedRatio.heightRatio != 0) {
                    binding.cropImage.setAspectRatio(selectedRatio.widthRatio, selectedRatio.heightRatio)
                } else {
                    binding.cropImage.clearAspectRatio()
                }
                true
            }
            popupMenu.show()
        }

        binding.doneButton.setOnClickListener {
            val fileName = File(photoPath).name
            val contentValues = ContentValues()
            val resolver = requireContext().contentResolver
            // From Android Q the primary external volume is addressed explicitly; older versions
            // use the legacy external content URI.
            val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            contentValues.apply {
                // The original file name, extension included, gets "_cropped.jpg" appended, e.g.
                // a.jpg becomes a.jpg_cropped.jpg.
                put(MediaStore.Images.Media.DISPLAY_NAME, "${fileName}_cropped.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later the entry stays pending until the crop is written. The
                    // completion listener clears the flag.
                    put(MediaStore.Video.Media.IS_PENDING, 1)
                }
            }
            // If insert returns null this throws before any crop starts.
            val uri = resolver.insert(contentUri, contentValues)!!

            // Each done click replaces the listener, which captures that click's uri and
            // contentValues.
            binding.cropImage.setOnCropImageCompleteListener { _, result ->
                if (!result.isSuccessful) {
                    // Removes the empty entry so a failed crop leaves no blank image.
                    resolver.delete(uri, null, null)
                    return@setOnCropImageCompleteListener
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }
                kore.dispatch(PhotoPickerViewModel.PhotoPickerAction.AddEditedPhoto())
                activity?.supportFragmentManager?.popBackStack()
            }

            // Writes a JPEG at quality 90 to the inserted uri. Zero requested size with
            // RequestSizeOptions.NONE applies no resizing to the crop.
            binding.cropImage.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.NONE, uri)

            // Tracked right after the async crop starts, from the view's current rotation and
            // rectangles. The crop info joins whole width and height, then crop left, top, width
            // and height, with "|"; a null rect prints as "null".
            eventTracker.track(ClickPhotoEditCompleteIntexp5(
                isPhotoRotatedIntexp5 = binding.cropImage.rotatedDegrees != 0,
                isPhotoCroppedIntexp5 = binding.cropImage.wholeImageRect != binding.cropImage.cropRect,
                photoRotateInfoIntexp5 = binding.cropImage.rotatedDegrees,
                photoCropInfoIntexp5 = "${binding.cropImage.wholeImageRect?.width()}|${binding.cropImage.wholeImageRect?.height()}|" +
                        "${binding.cropImage.cropRect?.left}|${binding.cropImage.cropRect?.top}|" +
                        "${binding.cropImage.cropRect?.width()}|${binding.cropImage.cropRect?.height()}"
            ))
        }

        // The root must be focusable and focused to receive key events for the back listener
        // below.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                eventTracker.track(ExitPhotoEditEvent())
            }
            // Returning false leaves the back press unconsumed, so normal back handling runs after
            // tracking.
            return@setOnKeyListener false
        }
    }
}
