/*
 * A product cell that shows one product's picture, brand, name and price, and opens the goods
 * detail screen when tapped. The constructor inflates the item layout into the view itself and
 * fixes its layout width to the given value, with wrap-content height and a 20dp bottom margin.
 * bind stores the product id in the view's tag, and the click listener reads that tag later, so a
 * tap does nothing until bind has run. imageLoader must be assigned before bind because it is
 * lateinit, while screenName and event are read only at click time.
 */
package com.tortefen.android.feature.shop.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.TrackingEvent
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.binding.ItemProductColumnBinding
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getDrawable
import com.tortefen.common.util.setPrice
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class ProductColumnView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  width: Int = ViewGroup.LayoutParams.MATCH_PARENT
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: ItemProductColumnBinding
  private val imageSize = ImageSize.S_200.pixelSize
  private val sideMargin = dipIntToPixels(8)
  private val topMargin = dipIntToPixels(1)

  lateinit var imageLoader: GlideImageLoader
  var screenName: String? = null
  var event: TrackingEvent? = null

  init {
    // Passing this as the parent attaches the inflated children directly to this layout.
    binding = ItemProductColumnBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    layoutParams = LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      bottomMargin = dipIntToPixels(20)
    }

    setOnClickListener {
      // The tag is the id written by bind. A missing, non-string or blank tag makes the click a
      // no-op.
      val goodsId = it.tag as? String
      if (!goodsId.isNullOrBlank()) {
        GoodsDetailActivity.launch(context, goodsId, screenName)
        // The event is tracked only after a launch, and only when one has been set.
        event?.also { TrackerHolder.eventTracker.track(it) }
      }
    }
  }

  fun bind(product: GoodsOverviewContent) {
    tag = product.id

    // If the product has no picture or the resized URL is blank, a gray200 placeholder is drawn
    // through the same rounded loader instead.
    if (product.picture?.getResizeUrl(imageSize, imageSize).isNullOrBlank()) {
      getDrawable(R.color.gray200)?.let {
        imageLoader.loadRoundRect(it, binding.ivProductImage, sideMargin)
      }
    } else {
      // The same resize call is repeated here; orEmpty only satisfies the type, since the branch
      // already rules out a blank URL.
      imageLoader.loadRoundRect(product.picture?.getResizeUrl(imageSize, imageSize).orEmpty(), binding.ivProductImage,
          sideMargin, topMargin, getColor(R.color.gray900_alpha_5))
    }

    binding.tvBrandName.text = product.brand?.name
    binding.tvProductName.text = product.name
    // toIntOrZero turns a missing discount rate or price into 0.
    binding.price.setPrice(product.discountRate.toIntOrZero(),
        product.price.toIntOrZero(),
        R.color.color_system_red_light_mode,
        R.color.gray_100)
  }
}
