/*
 * Shows images full screen in a swipeable pager. onCreate first reads the intent extras, then
 * picks one of two adapters: one for remote Picture objects, which loads a resized URL, and one
 * for file paths, which loads files from disk. setupPager then adds a page listener, restores the
 * pager's lock flag saved in onSaveInstanceState, sets up the dot indicator and jumps to the start
 * position. Both adapters share a base that matches pages by identity and clears Glide requests
 * when a page is destroyed. Every load hides the one shared progress spinner, whether it succeeds
 * or fails.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.tortefen.android.R
import com.tortefen.android.binding.PictureFullViewBinding
import com.tortefen.android.feature.shared.TrackedActivity
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onLoadFailed
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setGone
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.media.Picture
import com.viewpagerindicator.CirclePageIndicator
import java.io.File

class PictureViewPagerActivity : TrackedActivity() {

  private var pictures: List<Picture>? = null
  private var imagePaths: ArrayList<String>? = null
  private var position: Int = 0
  private var isLocalFilePath: Boolean = false

  private val binding by lazy { PictureFullViewBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must run before the branch below because it fills pictures and imagePaths. When both
    // are present, pictures win.
    readIntentExtras()
    setContentView(binding.root)
    binding.loadingProgress.indeterminateDrawable.setColorFilter(-0x1, PorterDuff.Mode.MULTIPLY)
    binding.backButton.setOnClickListener {
      finish()
      // Passing 0 for both animations makes the activity close without a transition.
      overridePendingTransition(0, 0)
    }
    if (pictures != null) {
      showPictures(savedInstanceState)
    } else {
      showImagePaths(savedInstanceState)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Stored under "isLocked" so that setupPager can restore the lock after the activity is
    // recreated.
    outState.putBoolean("isLocked", binding.pictureViewPager.isLocked())
    super.onSaveInstanceState(outState)
  }

  private fun showPictures(savedInstanceState: Bundle?) {
    // A null or empty list closes the activity. Setting offscreenPageLimit to the list size keeps
    // every page alive, so 10 pictures keep all 10 pages instantiated.
    if (pictures.orEmpty().isNotEmpty()) {
      binding.pictureViewPager.adapter = PicturePagerAdapter(pictures)
      binding.pictureViewPager.offscreenPageLimit = pictures!!.size
    } else {
      finish()
      return
    }
    setupPager(savedInstanceState)
  }

  private fun showImagePaths(savedInstanceState: Bundle?) {
    // Only null closes the activity here. An empty list still builds a pager with zero pages, and
    // its indicator stays hidden.
    if (imagePaths != null) {
      binding.pictureViewPager.adapter = ImagePathPagerAdapter(imagePaths)
      binding.pictureViewPager.offscreenPageLimit = imagePaths!!.size
    } else {
      finish()
      return
    }
    setupPager(savedInstanceState)
  }

  private fun readIntentExtras() {
    intent.apply {
      // The first key uses -1 as a sentinel. Any negative value falls back to "item_position",
      // which defaults to 0.
      position = getIntExtra("EXTRA_INT_MEDIA_POSITION", -1)
      if (position < 0) {
        position = getIntExtra("item_position", 0)
      }
      // Pictures arrive either as a serialized array, which is what start sends, or as an
      // ArrayList under a second key. The as? cast gives null for a different container type. The
      // element cast inside map throws if an element is not a Picture.
      pictures = (getSerializableExtra("EXTRA_SERIALIZABLE_PICTURES") as? Array<*>)
          ?.map { it as Picture }

      if (pictures == null) {
        pictures = (getSerializableExtra("serialized_picture_list") as? ArrayList<Picture>)?.toList()
      }

      // The paths are always read, but they are only used when pictures stayed null.
      imagePaths = getStringArrayListExtra("image_paths")
      isLocalFilePath = getBooleanExtra("is_local_file_path", false)
    }
  }

  private fun setupPager(savedInstanceState: Bundle?) {
    binding.pictureViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageSelected(position: Int) {
        // instantiateItem tags each page layout with its position, which lets findViewWithTag find
        // the selected page. The result is null if that page is not instantiated.
        val view = binding.pictureViewPager.findViewWithTag<LinearLayout>(position)
        if (view != null) {
          val screenWidth = ScreenUtils.getScreenWidthCached(this@PictureViewPagerActivity)
          val screenHeight = ScreenUtils.getScreenHeightCached(this@PictureViewPagerActivity)
          view.measure(screenWidth, screenHeight)
          binding.pictureViewPager.layoutParams = RelativeLayout.LayoutParams(screenWidth, screenHeight)
        }
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }
    })

    // The lock is restored only when the activity is recreated. A fresh start keeps the pager's
    // default.
    if (savedInstanceState != null) {
      val isLocked = savedInstanceState.getBoolean("isLocked", false)
      binding.pictureViewPager.setLocked(isLocked)
    }
    // The count comes from whichever adapter was set, so the indicator matches the data source in
    // use.
    setupIndicator(binding.pictureViewPager.adapter?.count ?: 0)
    binding.pictureViewPager.currentItem = position
  }

  private fun setupIndicator(count: Int) {
    val indicator: CirclePageIndicator = binding.styleIndicator
    // With one page or none, the indicator's parent container is hidden. With two or more, the
    // dots are sized from 3 and 6 dp converted to pixels.
    if (count > 1) {
      indicator.setViewPager(binding.pictureViewPager)
      indicator.setSnap(true)
      indicator.setBackgroundColor(ContextCompat.getColor(this@PictureViewPagerActivity, R.color.transparent))
      indicator.setRadiusAndSpacing(indicator.dipIntToPixels(3).toFloat(), indicator.dipIntToPixels(6).toFloat())
      indicator.setPageColor(ContextCompat.getColor(this@PictureViewPagerActivity, R.color.gray600))
      indicator.setFillColor(ContextCompat.getColor(this@PictureViewPagerActivity, R.color.white))
      indicator.setStrokeColor(ContextCompat.getColor(this@PictureViewPagerActivity, R.color.transparent))
      indicator.setStrokeWidth(0f)
      (indicator.parent as ViewGroup).isVisible = true
    } else {
      (indicator.parent as ViewGroup).isGone = true
    }
  }

  abstract inner class PictureBasePagerAdapter : PagerAdapter() {
    override fun isViewFromObject(view: View, o: Any): Boolean {
      // Each page view is its own key, because instantiateItem returns the layout itself.
      return view == o
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      try {
        // Child 0 is the PhotoView that instantiateItem added to the layout.
        val imageView = (`object` as ViewGroup).getChildAt(0) as ImageView
        // The bitmap belongs to Glide, so clearing the request hands it back instead of recycling
        // it. Errors are only logged, so removeView below still runs.
        Glide.with(imageView).clear(imageView)
      } catch (exception: Exception) {
        exception.printStackTrace()
      }

      container.removeView(`object` as View)
    }
  }

  inner class PicturePagerAdapter(private var pictures: List<Picture>?) : PictureBasePagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): View {
      val imageView = PhotoView(container.context)
      imageView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT)
      val linearLayout = LinearLayout(container.context).apply {
        tag = position
        addView(imageView)
        gravity = Gravity.CENTER
      }
      // A position past the end of the list leaves the page empty and loads nothing.
      if ((pictures?.size ?: 0) > position) {
        // A null resized URL also loads nothing. In that case the spinner is not hidden by this
        // page.
        loadImage(pictures!![position].getResizeUrl(ImageSize.S_1280.pixelSize), imageView)
      }

      // Each page is added at the cached screen width and height.
      container.addView(linearLayout, ScreenUtils.getScreenWidthCached(
          this@PictureViewPagerActivity), ScreenUtils.getScreenHeightCached(this@PictureViewPagerActivity))
      return linearLayout
    }

    override fun getCount(): Int {
      return pictures?.size ?: 0
    }

    private fun loadImage(url: String?, imageView: PhotoView) {
      if (url != null) {
        // The spinner is shared, so whichever page finishes or fails first hides it for all pages.
        Glide.with(imageView).load(url).onResourceReady {
          binding.loadingProgress.setGone()
        }.onLoadFailed {
          binding.loadingProgress.setGone()
        }.fitCenter().into(imageView)
      }
    }
  }

  inner class ImagePathPagerAdapter(private var imagePaths: ArrayList<String>?) : PictureBasePagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): View {
      val imageView = PhotoView(container.context)
      imageView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT)
      val linearLayout = LinearLayout(container.context).apply {
        tag = position
        addView(imageView)
        gravity = Gravity.CENTER
      }
      // imagePaths is non-null here because showImagePaths only builds this adapter after checking
      // it.
      loadImage(imagePaths!![position], imageView)
      container.addView(linearLayout, ScreenUtils.getScreenWidthCached(
          this@PictureViewPagerActivity), ScreenUtils.getScreenHeightCached(this@PictureViewPagerActivity))
      return linearLayout
    }

    override fun getCount(): Int {
      return imagePaths?.size ?: 0
    }

    private fun loadImage(filePath: String?, imageView: PhotoView) {
      if (filePath != null) {
        // Wrapping the path in File makes Glide read from local storage rather than a URL.
        Glide.with(imageView).load(File(filePath)).fitCenter().onResourceReady {
          binding.loadingProgress.setGone()
        }.onLoadFailed {
          binding.loadingProgress.setGone()
        }.into(imageView)
      }
    }
  }

  companion object {
    /**
     * Sends the first-priority keys that readIntentExtras checks. The list becomes an array so
     * that the Array<*> cast there matches.
     */
    fun start(activity: Context, position: Int, images: List<Picture>) {
      val intent = Intent(activity, PictureViewPagerActivity::class.java)
      intent.putExtra("EXTRA_INT_MEDIA_POSITION", position)
      intent.putExtra("EXTRA_SERIALIZABLE_PICTURES", images.toTypedArray())
      activity.startActivity(intent)
    }
  }
}
