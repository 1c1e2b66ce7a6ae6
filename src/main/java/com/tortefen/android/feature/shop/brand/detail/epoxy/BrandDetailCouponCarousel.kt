/*
 * Horizontal Epoxy carousel that snaps the settled item to the center and turns off nested
 * scrolling. Carousel builds its snap helper through the factory returned by getSnapHelperFactory.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel

class BrandDetailCouponCarousel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

  init {
    isNestedScrollingEnabled = false
  }

  class CenterSnapHelperFactory : Carousel.SnapHelperFactory() {
    override fun buildSnapHelper(context: Context): SnapHelper {
      return com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.CENTER).apply {
        // A fling moves at most half the list's size, so a fast swipe passes fewer items than the
        // 0.7 cap in the start-snapping carousels.
        setMaxFlingSizeFraction(0.5F)
        setScrollMsPerInch(50F)
        setSnapLastItem(true)
      }
    }
  }

  override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = CenterSnapHelperFactory()
}
