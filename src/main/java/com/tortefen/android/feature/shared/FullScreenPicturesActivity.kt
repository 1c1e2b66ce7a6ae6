/*
 * Shows a list of image paths full screen in a swipeable pager, opened through launch with the
 * paths and a starting index. onCreate reads those extras, closes at once when there are no paths,
 * sets a "current/total" toolbar title, builds the pager and restores its lock flag. Each page
 * wraps a PhotoView in a FrameLayout and loads its image through imageLoader, which onCreate must
 * assign before setupPager creates the adapter. The lock flag is saved in onSaveInstanceState
 * under "isLocked" and read back after the pager exists.
 */
package com.tortefen.android.feature.shared

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.tortefen.android.binding.FullScreenPicturesBinding
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.android.feature.shared.imageloader.ImageLoader
import com.tortefen.common.util.addOnPageSelectedListener
import io.reactivex.android.schedulers.AndroidSchedulers

class FullScreenPicturesActivity : TrackedActivity() {

    companion object {
        private const val EXTRA_IMAGE_FILE_PATHS = "EXTRA_IMAGE_FILE_PATHS"
        private const val EXTRA_INITIAL_POSITION = "EXTRA_INITIAL_POSITION"

        fun launch(context: Context, imageFilePaths: List<String>, initialPosition: Int) {
            val intent = Intent(context, FullScreenPicturesActivity::class.java)
            // Copied into an ArrayList because putStringArrayListExtra takes an ArrayList, not a
            // List.
            intent.putStringArrayListExtra(EXTRA_IMAGE_FILE_PATHS, ArrayList(imageFilePaths))

            intent.putExtra(EXTRA_INITIAL_POSITION, initialPosition)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * Used by PhotoPagerAdapter.loadImage; reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageLoader: ImageLoader

    private val binding by lazy { FullScreenPicturesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        imageLoader = GlideImageLoader.with(this)

        // A missing extra becomes an empty list, which the check below turns into finish.
        val imageFilePaths = intent.getStringArrayListExtra(EXTRA_IMAGE_FILE_PATHS)?.toList() ?: emptyList()

        val initialPosition = intent.getIntExtra(EXTRA_INITIAL_POSITION, 0)

        if (imageFilePaths.isEmpty()) {
            finish()
            return
        }

        with(binding.toolbar) {
            // Positions are zero-based, so initialPosition 2 with 5 images reads "3/5".
            title = "${initialPosition + 1}/${imageFilePaths.size}"

            navigationClicks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        finish()
                        // Passing zero for both animations closes the screen without a transition.
                        overridePendingTransition(0, 0)
                    }
        }

        // Tints the progress spinner white by multiplying the drawable's colors.
        binding.loadingProgress.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

        setupPager(imageFilePaths, initialPosition)

        // Runs after setupPager so the pager already exists; on a fresh start the pager keeps its
        // own default.
        savedInstanceState?.let { binding.pictureViewPager.isLocked = it.getBoolean("isLocked", false) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isLocked", binding.pictureViewPager.isLocked)
        super.onSaveInstanceState(outState)
    }

    private fun setupPager(imageFilePaths: List<String>, initialPosition: Int) {
        binding.pictureViewPager.run {
            adapter = PhotoPagerAdapter(imageFilePaths)

            // A limit equal to the count keeps every page on either side alive, for example 4
            // images with limit 4, so swiping does not destroy pages.
            offscreenPageLimit = imageFilePaths.size

            addOnPageSelectedListener {
                binding.toolbar.title = "${it + 1}/${imageFilePaths.size}"
            }

            currentItem = initialPosition
        }
    }

    abstract inner class BitmapRecyclingPagerAdapter : PagerAdapter() {

        /**
         * Always removes the page view. Before that, if the page is an ImageView showing a bitmap
         * that is not yet recycled, it recycles the bitmap and clears the view; any exception in
         * that step is only printed.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

            try {

                val imageView = `object` as ImageView

                val drawable = imageView.drawable

                if (drawable is BitmapDrawable) {

                    if (drawable.bitmap != null && drawable.bitmap.isRecycled.not()) {

                        drawable.bitmap.recycle()

                        imageView.setImageBitmap(null)

                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            container.removeView(`object` as View)
        }

        /**
         * instantiateItem returns the page view itself as the key, so the key and the view are the
         * same object.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }

    inner class PhotoPagerAdapter(private val imageUrls: List<String>) : BitmapRecyclingPagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photoView = PhotoView(container.context)

            photoView.scaleType = ImageView.ScaleType.FIT_CENTER

            // 사진 상하좌우 중앙정렬
            photoView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }

            val frameLayout = FrameLayout(container.context).apply {
                addView(photoView)
            }

            loadImage(imageUrls[position], photoView)
            container.addView(frameLayout)
            // The FrameLayout is both the page view and the key checked by isViewFromObject.
            return frameLayout
        }

        override fun getCount() = imageUrls.size

        private fun loadImage(imageUrl: String?, photoView: PhotoView) {
            // A null path skips loading and leaves the PhotoView empty.
            imageUrl?.let { imageLoader.loadImage(imageUrl, photoView) }
        }
    }
}
