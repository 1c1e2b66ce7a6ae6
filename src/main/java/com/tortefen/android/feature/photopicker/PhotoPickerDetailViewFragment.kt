/*
 * Shows the picker's photos one per page, lets the user mark or unmark the current page, and on
 * confirm hands the checked photos to the app config and closes the activity. The fragment first
 * fills its pager adapter from PhotoPickerViewModel's current viewData. It then subscribes to the
 * view model, feeding it select and deselect actions from two PublishSubjects. Each ViewData the
 * view model emits replaces the adapter's photos and the local checkedPositions, then refreshes
 * the counters and indicators. Edit and sticker buttons push fragments onto the activity back
 * stack, and every subscription is disposed when the view is destroyed.
 */
package com.tortefen.android.feature.photopicker

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding3.view.clicks
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.PhotoPickerDetailBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.upload.UploadSelectMedia
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PhotoPickerDetailViewFragment : BaseDi2Fragment<PhotoPickerDetailBinding>(
        PhotoPickerDetailBinding::inflate
) {

    companion object {
        /**
         * The position is read back in onViewCreated to open the pager on that page without
         * animation.
         */
        fun newInstance(photoPath: String, position: Int): PhotoPickerDetailViewFragment {
            return PhotoPickerDetailViewFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_PHOTO_PATH", photoPath)
                    putInt("KEY_PHOTO_POSITION", position)
                }
            }
        }
    }

    @Inject
    lateinit var kore: PhotoPickerViewModel

    /**
     * Both subjects carry pager positions and are mapped into SelectPhoto and DeselectPhoto
     * actions in the kore.subscribe call in onViewCreated.
     */
    private val itemSelectedSubject = PublishSubject.create<Int>()
    private val itemDeselectedSubject = PublishSubject.create<Int>()
    /**
     * Local copy of the view model's selectedPositions, in selection order; updateSelectIndicator
     * uses the order to number pages, and completeSelection uses it to order the returned images.
     */
    private var checkedPositions: List<Int> = Collections.emptyList()

    /**
     * RESULT_OK is set and the activity finished even when the adapter is missing and no images
     * were added.
     */
    private fun completeSelection(checkedPositions: List<Int>) {
        val photoPickerPagerAdapter = binding.photoViewPager.adapter as? PhotoPickerDetailPagerAdapter
        if (photoPickerPagerAdapter != null) {
            val currentConfig = TorteFenApp.instance.appConfig
            // Every checked position must be an index into the adapter's photos, otherwise this
            // throws. Each image is stamped with the current time in millis plus its index.
            currentConfig.addAll(ArrayList(checkedPositions
                    .map { photoPickerPagerAdapter.photos[it] }
                    .mapIndexed { index, photo -> UploadSelectMedia.Image(DateTime.now().millis + index, photo.uriString) }))
        }
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Needs kore.viewData to be loaded, because of the non-null assertion. The crop fragment is
     * added over R.id.container and put on the back stack, so popping returns to this detail view.
     */
    private fun startCropFragment() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(R.id.container,
                PhotoPickerCropViewFragment
                    .newInstance(kore.viewData!!.photos[binding.photoViewPager.currentItem].uriString)
            )
            addToBackStack(PhotoPickerDetailViewFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * Same flow as startCropFragment, but for the sticker editor on the current page's photo.
     */
    private fun startStickerFragment() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(R.id.container,
                PhotoPickerStickerViewFragment
                    .newInstance(kore.viewData!!.photos[binding.photoViewPager.currentItem].uriString)
            )
            addToBackStack(PhotoPickerDetailViewFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * Builds the view-model consumer. The adapter's photos and checkedPositions are swapped before
     * notifyDataSetChanged, so the pages redraw with the new data.
     */
    private fun createViewDataConsumer(): (PhotoPickerViewModel.ViewData) -> Unit {
        return { viewData ->
            val photoPickerPagerAdapter = binding.photoViewPager.adapter as? PhotoPickerDetailPagerAdapter
            photoPickerPagerAdapter?.run {
                this.photos = viewData.photos
                checkedPositions = viewData.selectedPositions
                notifyDataSetChanged()
            }
            // The confirm button's isSelected also works as its enabled flag, because the confirm
            // click stream filters on it.
            binding.selectedPhotoCount.selectCount = viewData.selectedPositions.size
            binding.photoDetailConfirmButton.isSelected = viewData.selectedPositions.isNotEmpty()

            // Runs after the adapter update, so the page count and selection number reflect the
            // new ViewData.
            updatePageIndicator(binding.photoViewPager.currentItem)
            updateSelectIndicator(binding.photoViewPager.currentItem)
            // An edited photo was added on top of this screen; return to the detail view.
            if (viewData.state == PhotoPickerViewModel.State.EDITED_PHOTO_ADDED) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * The back button's visibility is the source of truth; all five controls take the same next
     * value, so they stay in step.
     */
    private fun toggleUiComponentVisibility() {
        val nextVisibility = if (binding.backButton.visibility == View.VISIBLE) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        binding.backButton.visibility = nextVisibility
        binding.photoPageIndicator.visibility = nextVisibility
        binding.photoDetailConfirmButton.visibility = nextVisibility
        binding.photoPickerDetailSelectIndicator.visibility = nextVisibility
        binding.selectedPhotoCount.visibility = nextVisibility
    }

    @SuppressLint("SetTextI18n")
    private fun updatePageIndicator(position: Int) {
        // Example: on position 0 of 5 photos the text is "1/5"; with no adapter the total falls
        // back to 0.
        binding.photoPageIndicator.text = "${position + 1}/${binding.photoViewPager.adapter?.count ?: 0}"
    }

    /**
     * Example: with checkedPositions [4, 2], position 2 is selected and shows "2", because it was
     * the second pick; position 3 is unselected and blank.
     */
    private fun updateSelectIndicator(position: Int) {
        binding.photoPickerDetailSelectIndicator.run {
            if (checkedPositions.contains(position)) {
                isSelected = true
                text = "${checkedPositions.indexOf(position) + 1}"
            } else {
                isSelected = false
                text = ""
            }
        }
    }

    /**
     * Releases the adapter's own subscriptions before the base class tears the view down.
     */
    override fun onDestroyView() {
        (binding.photoViewPager.adapter as? PhotoPickerDetailPagerAdapter)?.clearSubscriptions()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.selectedPhotoCount.run {
            tintColorRes = R.color.white
            textColorRes = R.color.gray_100
        }

        activity?.run {
            val photoPickerDetailPagerAdapter = PhotoPickerDetailPagerAdapter()
            binding.photoViewPager.run {
                adapter = photoPickerDetailPagerAdapter
                // Keeps three pages on each side of the current one alive, so swiping nearby
                // photos does not rebuild them.
                offscreenPageLimit = 3
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageSelected(position: Int) {
                        updatePageIndicator(position)
                        updateSelectIndicator(position)
                    }
                })
            }

            // Fills the pager from data that already exists, before subscribing, so the page
            // opened from the arguments can be shown right away.
            kore.viewData?.run {
                (binding.photoViewPager.adapter as? PhotoPickerDetailPagerAdapter)?.run {
                    this.photos = kore.viewData!!.photos
                    checkedPositions = selectedPositions
                    notifyDataSetChanged()

                    // Falls back to 0 when the arguments or the key are missing.
                    val position = arguments?.getInt("KEY_PHOTO_POSITION", 0) ?: 0
                    binding.photoViewPager.setCurrentItem(position, false)
                    updatePageIndicator(position)
                    updateSelectIndicator(position)
                }

                binding.selectedPhotoCount.selectCount = selectedPositions.size
                binding.photoDetailConfirmButton.isSelected = selectedPositions.isNotEmpty()
            }

            // The returned disposable is tied to the view lifetime, so view-model updates stop
            // reaching the binding once the view is gone.
            disposeOnDestroyView(kore.subscribe(listOf(
                    itemSelectedSubject.map { PhotoPickerViewModel.PhotoPickerAction.SelectPhoto(it) },
                    itemDeselectedSubject.map { PhotoPickerViewModel.PhotoPickerAction.DeselectPhoto(it) }
            ), createViewDataConsumer()))

            // Tapping a photo shows or hides the overlay controls.
            val selectPhotoDetailPhotoSubject = photoPickerDetailPagerAdapter.clicks
                    .subscribe {
                        toggleUiComponentVisibility()
                    }
            disposeOnDestroyView(selectPhotoDetailPhotoSubject)

            val selectBackButton = binding.backButton.clicks()
                    .subscribe {
                        activity?.supportFragmentManager?.popBackStack()
                    }
            disposeOnDestroyView(selectBackButton)

            // Clicks count only while the button is marked selected, meaning at least one photo is
            // checked. throttleFirst drops further clicks within 100 ms of one that passes, so a
            // double tap does not run completeSelection twice.
            val selectConfirmButton = binding.photoDetailConfirmButton.clicks()
                    .filter { binding.photoDetailConfirmButton.isSelected }
                    .throttleFirst(100, TimeUnit.MILLISECONDS)
                    .subscribe {
                        completeSelection(checkedPositions)
                    }
            disposeOnDestroyView(selectConfirmButton)

            // Emits the indicator's selection state at the time of the click; shared by the select and deselect streams.
            val selectPhotoDetailSelectIndicator = binding.photoPickerDetailSelectIndicator.clicks()
                    .map { binding.photoPickerDetailSelectIndicator.isSelected }
                    .share()

            // The indicator was unselected at the time of the click, so the current page is sent
            // as a select action. The new state arrives later through the consumer, not by setting
            // the indicator here.
            val selectSelectItemAction = selectPhotoDetailSelectIndicator
                    .filter { selectState -> !selectState }
                    .map { binding.photoViewPager.currentItem }
                    .subscribe { position -> itemSelectedSubject.onNext(position) }
            disposeOnDestroyView(selectSelectItemAction)

            // The indicator was selected, so the current page is sent as a deselect action
            // instead.
            val selectDeselectItemAction = selectPhotoDetailSelectIndicator
                    .filter { selectState -> selectState }
                    .map { binding.photoViewPager.currentItem }
                    .subscribe { position -> itemDeselectedSubject.onNext(position) }
            disposeOnDestroyView(selectDeselectItemAction)

            // Opens the crop editor for the photo on the current page.
            val selectEditPhotoButton = binding.edit.clicks()
                    .subscribe {
                        startCropFragment()
                    }
            disposeOnDestroyView(selectEditPhotoButton)

            // Opens the sticker editor for the photo on the current page.
            val selectStickItemButton = binding.sticker.clicks()
                    .subscribe {
                        startStickerFragment()
                    }
            disposeOnDestroyView(selectStickItemButton)
        }
    }

}
