/*
 * Horizontal category strip for new goods that snaps its items with a GravitySnapHelper and can
 * smoothly scroll to a chosen index. The snap helper factory builds the helper and stores it in
 * snapHelper. setPosition scrolls through that stored helper and does nothing until one has been
 * stored.
 */
package com.tortefen.android.feature.shop.newgoods.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingSymmetric

class NewGoodsCategoriesCarousel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

  // Set when the snap helper is built, so setPosition can scroll through it
  private var snapHelper: GravitySnapHelper? = onFlingListener as? GravitySnapHelper
  
  init {
    isNestedScrollingEnabled = false
    itemAnimator = null
    // Item spacing is set to zero, so this padding is the only gap around the items.
    setPaddingSymmetric(horizontal = dipIntToPixels(12), vertical = dipIntToPixels(4))
    setItemSpacingDp(0)
    setHasFixedSize(true)
  }
  
  override fun getSnapHelperFactory() = object : SnapHelperFactory() {
    override fun buildSnapHelper(context: Context): SnapHelper {
      val gravitySnapHelper = GravitySnapHelper(17)
      // A fling travels at most one full size of the list before it snaps.
      gravitySnapHelper.setMaxFlingSizeFraction(1f)
      gravitySnapHelper.setScrollMsPerInch(50f)
      // The last item snaps into place too, instead of the strip stopping short of it.
      gravitySnapHelper.setSnapLastItem(true)
      snapHelper = gravitySnapHelper
      return gravitySnapHelper
    }
  }
  
  /**
   * A null position, or no helper yet, leaves the strip where it is.
   */
  fun setPosition(position: Int?) {
    snapHelper?.let { helper ->
      position?.let {
        helper.smoothScrollToPosition(it)
      }
    }
  }
}
