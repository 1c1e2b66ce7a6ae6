/*
 * Shows a chosen photo in a photo editor where the user places stickers picked from a paged
 * horizontal list, then saves the result as a new JPEG in the media store. On view creation it
 * asks the shared view model to load stickers and rebuilds the Epoxy carousels once the
 * load-complete state arrives. Each sticker tap adds that image to the editor and logs its
 * position. Confirming first inserts a media store row, then writes the editor's bitmap into it,
 * or deletes the row if no bitmap is produced.
 */
package com.tortefen.android.feature.photopicker

import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.bumptech.glide.Glide
import com.tortefen.android.analytics2.ClickStickerEditComplete
import com.tortefen.android.analytics2.ClickStickerItem
import com.tortefen.android.analytics2.ExitStickerEdit
import com.tortefen.android.analytics2.VisitStickerEdit
import com.tortefen.android.analytics2.VisitStickerList
import com.tortefen.android.binding.FragmentPhotoPickerStickerViewBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.photopicker.widget.StickerViewModel
import com.tortefen.android.feature.photopicker.widget.horizontalGridCarousel
import com.tortefen.android.kore.withKore
import app.event.EventTracker
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import java.io.File

class PhotoPickerStickerViewFragment : BaseDi2Fragment<FragmentPhotoPickerStickerViewBinding>(FragmentPhotoPickerStickerViewBinding::inflate) {

  /**
   * Must be set before onViewCreated, which reads it and which the controller also reads.
   */
  lateinit var photoPickerKore: PhotoPickerViewModel

  /**
   * Must be set before the view is created; it records visits, sticker taps, page views and exits.
   */
  lateinit var eventTracker: EventTracker

  companion object {
    /**
     * Puts the photo path in the fragment arguments, where it is read back lazily.
     */
    fun newInstance(photoPath: String): PhotoPickerStickerViewFragment {
      return PhotoPickerStickerViewFragment().also {
        it.arguments = Bundle().apply {
          putString(KEY_PHOTO_PATH, photoPath)
        }
      }
    }

    private const val KEY_PHOTO_PATH = "KEY_PHOTO_PATH"
  }

  private val photoPath by lazy {
    // Throws if the fragment was made without a photo path argument.
    requireArguments()[KEY_PHOTO_PATH]!! as String
  }

  private val controller by lazy {
    buildController()
  }

  private val layoutManager by lazy {
    // The scroll listener also reads this to work out the current page.
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
  }

  private lateinit var photoEditor: PhotoEditor

  // One carousel page per 8 stickers
  private fun buildController() = withKore(photoPickerKore) { viewData ->
    viewData.stickerList.chunked(8).forEachIndexed { index, stickers ->
      horizontalGridCarousel {
        // The page index is part of every id, so carousel and sticker ids stay unique across
        // pages.
        id("carousel $index")
        // Sizes the items so that four fit across the screen at once.
        numViewsToShowOnScreen(4f)
        padding(Carousel.Padding.dp(0, 0))
        models(stickers.mapIndexed { i, sticker ->
          StickerViewModel()
            .id("sticker $index $i")
            .stickerUrl(sticker)
            .stickerClickListener {
              // A null value is skipped, but the tap is still tracked.
              if (it != null) photoEditor.addImage(it)
              // Reports a 1-based position across all pages: the third sticker (i = 2) on the
              // second page (index = 1) gives 1 * 8 + 2 + 1 = 11.
              eventTracker.track(ClickStickerItem(stickerUrl = sticker, stickerIndex = index * 8 + i + 1))
            }
            .spanSizeOverride { _, _, _ -> 1 }
        })
      }
    }
  }

  @SuppressLint("MissingPermission", "SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Glide.with(this).load(photoPath).fitCenter().into(binding.image.source)
    disposeOnDestroyView(
      photoPickerKore.subscribeViewData { viewData ->
        if (viewData.state == PhotoPickerViewModel.State.STICKER_LIST_LOAD_COMPLETE) {
          // Carousels are rebuilt only in the load-complete state; other states leave the list as
          // it is.
          binding.stickerList.requestModelBuild()
          // Rounds up to whole pages: 17 stickers give (17 + 7) / 8 = 3, and 0 stickers give 0.
          binding.totalPage.text =
            ((viewData.stickerList.size + 8 - 1) / 8).toString()
          binding.currentPage.text = (1).toString()
        }
      }
    )

    binding.stickerList.setController(controller)
    binding.stickerList.layoutManager = layoutManager
    // Scrolling snaps to one carousel at a time, so the first fully visible item is the current
    // page.
    PagerSnapHelper().attachToRecyclerView(binding.stickerList)
    binding.stickerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // This is NO_POSITION during a swipe when no page is fully visible, and the label then
        // keeps its last value.
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION) {
          binding.currentPage.text = (position + 1).toString()
          eventTracker.track(VisitStickerList(stickerListPage = position + 1))
        }
      }
    })
    binding.backButton.setOnClickListener {
      activity?.supportFragmentManager?.popBackStack()
      eventTracker.track(ExitStickerEdit())
    }
    binding.confirm.setOnClickListener {
      val fileName = File(photoPath).name
      // The extension is not removed, so photo.jpg becomes photo.jpg_edited.jpg.
      val filePath = "$fileName" + "_edited.jpg"
      val mContentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, filePath)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
      }
      // The row exists before the bitmap does, so the failure paths below delete it so that no
      // empty entry is left behind.
      val external =
        requireContext().contentResolver.insert(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          mContentValues
        )!!

      photoEditor.saveAsBitmap(object : OnSaveBitmap {
        override fun onBitmapReady(bitmap: Bitmap?) {
          if (bitmap == null) {
            requireContext().contentResolver.delete(external, null, null)
            return
          }
          // Quality 100 is the highest JPEG setting, and use closes the stream even if compress
          // throws.
          requireContext().contentResolver.openOutputStream(external)!!.use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
          }
          // Tells the view model that an edited photo now exists before leaving the screen.
          photoPickerKore.dispatch(PhotoPickerViewModel.PhotoPickerAction.AddEditedPhoto())
          activity?.supportFragmentManager?.popBackStack()
          eventTracker.track(ClickStickerEditComplete())
        }

        override fun onFailure(exception: Exception) {
          requireContext().contentResolver.delete(external, null, null)
          eventTracker.trackError(exception)
        }
      })
    }
    photoEditor = PhotoEditor.Builder(requireContext(), binding.image).build()
    // Starts the sticker load, whose result reaches the subscription above.
    photoPickerKore.dispatch(PhotoPickerViewModel.PhotoPickerAction.LoadStickers())
    // The root needs focus to receive the back key events handled below.
    binding.root.isFocusableInTouchMode = true
    binding.root.requestFocus()
    binding.root.setOnKeyListener { _, code, event ->
      if (code == KeyEvent.KEYCODE_BACK) {
        if (event.action == KeyEvent.ACTION_UP) {
          eventTracker.track(ExitStickerEdit())
        }
      }
      // Returning false lets the back key continue to its normal handling, so this only logs the
      // exit when the key is released.
      return@setOnKeyListener false
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning from the background logs another visit.
    eventTracker.track(VisitStickerEdit())
  }
}
