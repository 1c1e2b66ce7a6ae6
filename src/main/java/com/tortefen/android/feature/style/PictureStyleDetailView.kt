/*
 * Shows a style's pictures as a swipeable pager with a dot indicator, above a StyleContentsView
 * that holds the style's details. Setting viewData rebuilds the pager adapter from the pictures,
 * then passes the full detail data to the contents view. previousScreenName is kept here and also
 * copied into the contents view. The contents view reads from the pager on demand through two
 * lambdas: the current page index, and the resized URL the adapter stored when it built that page.
 * Each bind also posts one PictureSelectedEvent on the first page change.
 */
package com.tortefen.android.feature.style

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.event.PictureSelectedEvent
import com.tortefen.android.util.extension.addOnPageSelectedListener
import com.tortefen.android.util.extension.resolveColor
import com.tortefen.android.util.extension.viewInflate
import com.tortefen.android.util.helper.DisplayUtil
import com.tortefen.android.util.helper.LinkNavigator
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.Picture
import com.tortefen.network.model.mapper.StyleCardDetailViewData
import com.tortefen.network.model.mapper.StyleCardViewData
import com.viewpagerindicator.CirclePageIndicator
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.internals.AnkoInternals
import tracking.event.bus.EventBus

class PictureStyleDetailView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val viewPager: ViewPager
  private val pageIndicator: CirclePageIndicator
  private val contentsView: StyleContentsView

  init {
    viewInflate(R.layout.view_picture_style_detail, true)
    backgroundColorResource = R.color.white

    viewPager = (find<ViewPager>(ViewIds.circleIndicatorViewPager)).apply {
      // Starts with an empty adapter so the indicator can attach before any data arrives;
      // bindPictures later replaces it.
      adapter = PictureAdapter(arrayListOf())
    }

    pageIndicator = (find<CirclePageIndicator>(ViewIds.circlePageIndicator)).apply {
      setViewPager(viewPager)
      setSnap(true)
      a(dip(3).toFloat(), dip(6).toFloat())
      setPageColor(resolveColor(R.color.gray200))
      setFillColor(resolveColor(R.color.green))
      setStrokeColor(resolveColor(R.color.transparent))
      setStrokeWidth(0f)
    }

    contentsView = (find<StyleContentsView>(ViewIds.styleContentsView)).apply {
      // Both lambdas run only when the contents view calls them, so they always use the adapter
      // that bindPictures installed most recently.
      getCurrentPicturePosition = { viewPager.currentItem }
      // Returns null when the adapter has not built that page yet, or when the picture gave no
      // resized URL.
      getContentsUrl = { (viewPager.adapter as? PictureAdapter)?.getResizedUrlAt(it) }
    }
  }

  /**
   * Write-only: the getter returns no usable value, so callers only assign this property.
   */
  var viewData: StyleCardDetailViewData
    get() = AnkoInternals.noGetter()
    set(value) {
      bindPictures(value.styleCardViewData)
      contentsView.styleDetails = value
    }

  var previousScreenName: String? = null
    set(value) {
      field = value
      contentsView.previousScreenName = value
    }

  private fun bindPictures(data: StyleCardViewData) {
    // If pictures is null, the previous adapter and indicator visibility stay as they were. A
    // single picture hides the indicator.
    data.pictures?.run {
      viewPager.adapter = PictureAdapter(this)
      pageIndicator.visibility = if (this.size > 1) View.VISIBLE else View.GONE
    }
    viewPager.apply {
      // Clearing first stops repeated binds from stacking listeners.
      clearOnPageChangeListeners()
      // Only the first page change is reported
      addOnPageSelectedListener {
        clearOnPageChangeListeners()
        // previousScreenName is read when the page is selected, not when the pictures are bound.
        EventBus.instance.get().post(PictureSelectedEvent(data.id, data.type.value, data.referrer, previousScreenName))
      }
    }
  }

  inner class PictureAdapter(val pictures: ArrayList<Picture>) : PagerAdapter() {
    /**
     * Width requested for resized URLs: for example, a screen width of 480 gives 320, and 1080
     * gives 640.
     */
    private val imageSize = if (DisplayUtil.ScreenMetrics.getScreenWidth(context) < 640) 320 else 640
    /**
     * Maps each position to the URL actually requested, filled in as pages are instantiated.
     */
    private val resizedOriginImageUrls = SparseArray<String>()

    override fun isViewFromObject(view: View, obj: Any) = view == obj
    override fun getCount(): Int = pictures.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      val view = viewInflate(R.layout.fullview_card_image_template)

      // Setting the height to the screen width makes each page square, and the image is cropped to
      // fill it.
      view.find<PicassoImageView>(ViewIds.cardImage).let { image ->
        image.layoutParams.height = DisplayUtil.ScreenMetrics.getScreenWidth(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setOnClickListener {
          // Opens the full picture viewer at this page, with the whole list.
          LinkNavigator.tracker.navigateToPicture(context = image.context, pictures = pictures, position = position)
        }
      }

      container.addView(view)
      // An out-of-range position or a null resized URL leaves the image empty and stores nothing
      // for that position.
      pictures.getOrNull(position)?.run {
        this.getResizedRatioUrl(imageSize)?.let { url ->
          view.find<PicassoImageView>(ViewIds.cardImage).setImageUrlNoCache(url, useFadeIn = true)
          resizedOriginImageUrls.put(position, url)
        }
      }

      return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
      // Free the page's bitmap before the page is removed
      try {
        val view = (obj as View)
        val image = view.find<PicassoImageView>(R.id.cardImage)
        // A drawable that is not a BitmapDrawable throws here; the catch logs it, and the page is
        // still removed below.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        if (bitmap != null && !bitmap.isRecycled) {
          bitmap.recycle()
          image.setImageBitmap(null)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      container.removeView(obj as View)
    }

    fun getResizedUrlAt(position: Int): String? = resizedOriginImageUrls.get(position)
  }
}
