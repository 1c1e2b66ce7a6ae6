/*
 * Horizontal Epoxy carousel that snaps each settled item to its start edge and turns off nested
 * scrolling in init. Carousel asks getSnapHelperFactory for a factory, and that factory's
 * buildSnapHelper holds all the snap settings.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel

class BrandDetailBestReviewsCarousel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

  init {
    isNestedScrollingEnabled = false
  }

  class StartSnapHelperFactory : Carousel.SnapHelperFactory() {
    override fun buildSnapHelper(context: Context): SnapHelper {
      return com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(GravityCompat.START).apply {
        // One fling moves at most 0.7 of the list's size, and 50 ms per inch sets how fast it
        // settles.
        setMaxFlingSizeFraction(0.7F)
        setScrollMsPerInch(50F)
        setSnapLastItem(true)
      }
    }
  }

  override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = StartSnapHelperFactory()
}
