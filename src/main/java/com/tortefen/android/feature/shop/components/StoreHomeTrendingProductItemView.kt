/*
 * Draws one 64dp product row with a thumbnail, brand, name and formatted price, and opens the
 * goods detail screen when tapped. bind stores the product as the view's tag and saves the screen
 * name. The click listener reads both back, so a row that was never bound with a product does
 * nothing when tapped.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shared.price.PriceFormatter
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.tracking.GoodsClickEvent
import com.tortefen.android.util.extensions.resolveColor
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import app.event.bus.EventBus
import core.common.event.ProductEvent
import org.jetbrains.anko.dip

class StoreHomeTrendingProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  var event: ProductEvent? = null
  var enableTrackingClickRankEvent: Boolean = false
  private var imageLoader: ImageLoader
  private var currentScreen: String? = null

  init {
    imageLoader = ImageLoader.ImageLoaderFactory.create(context)
    View.inflate(context, R.layout.item_store_home_trending_product, this)
    isClickable = true
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip(64)).apply {
      marginEnd = context.dip(10)
    }
    setOnClickListener {
      val goodsOverviewContent = it.tag as? GoodsOverviewContent
      // Acts only for a tagged product with a non-blank id. It posts the optional event first,
      // then a GoodsClickEvent if tracking is enabled, and then launches the detail screen.
      goodsOverviewContent?.id?.takeIf { id -> id.isNotBlank() }?.let { id ->
        event?.let { event -> EventBus.instance.post(event) }
        if (enableTrackingClickRankEvent) {
          EventBus.instance.post(GoodsClickEvent(goodsId = id, type = "Goods"))
        }
        GoodsDetailActivity.launch(context, id, previousScreen = currentScreen)
      }
    }
  }

  fun bind(
      product: GoodsOverviewContent,
      currentScreen: String,
      currentComponentType: String? = null
  ) {
    val thumbnail = product.picture?.thumbnail
    // A product without an id returns here before anything changes, so a reused row keeps the tag,
    // texts and image from its previous bind.
    product.id ?: return

    this.currentScreen = currentScreen
    tag = product

    requestImage(thumbnail)
    findViewById<AppCompatTextView>(R.id.brandName).text = product.brand?.name
    findViewById<AppCompatTextView>(R.id.productName).text = product.name
    findViewById<AppCompatTextView>(R.id.productPrice).text =
        PriceFormatter.format(context, product.discountRate?.toIntOrNull() ?: 0, product.price?.toIntOrNull() ?: 0)
  }

  private fun requestImage(thumbnail: String?) {
    // A null or blank thumbnail skips loading and clears whatever image was shown before.
    if (!thumbnail.isNullOrBlank()) {
      imageLoader.load(thumbnail, findViewById<AppCompatImageView>(R.id.productImage), context.dip(6),
                       context.dip(1), resolveColor(R.color.gray100))
    } else {
      findViewById<AppCompatImageView>(R.id.productImage).setImageDrawable(null)
    }
  }
}
