/*
 * Shows one product as a fixed-height, clickable row with its image, brand, name and discounted
 * price. bindProduct stores the product id and fills the child views. The click listener set up in
 * init reads that stored id later to open the goods detail screen. imageLoader is lateinit, so it
 * must be assigned before bindProduct reaches a product whose picture yields a non-blank resize
 * URL.
 */
package com.tortefen.android.feature.shop.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.imageloader.ImageLoader
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.common.extensions.ColorResolver
import com.tortefen.android.common.extensions.DrawableHelper
import com.tortefen.android.common.extensions.NumberFormatter
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource

class ProductRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Forwarded as previousScreen to GoodsDetailActivity.launch on each click.
     */
    var previousScreen: String? = null
    var clickEventName: String? = null

    /**
     * Null until bindProduct runs, so clicks before binding do nothing.
     */
    private var productId: String? = null

    lateinit var imageLoader: ImageLoader

    private val brandNameView: AppCompatTextView
    private val productNameView: AppCompatTextView
    private val priceView: AppCompatTextView
    private val imageView: AppCompatImageView

    private val borderColor: Int
    private val borderWidth: Int

    /**
     * Requested width and height passed to getResizeImageUrl, giving a square resize.
     */
    private val imageSize = 128

    init {
        View.inflate(context, R.layout.view_product_row, this)

        brandNameView = findViewById(ViewIds.tv_brand_name)
        productNameView = findViewById(ViewIds.tv_product_name)
        priceView = findViewById(ViewIds.tv_price)
        imageView = findViewById(ViewIds.iv_product_image)

        isClickable = true
        isFocusable = true

        borderColor = ColorResolver[this, R.color.gray900_alpha_5]
        borderWidth = context.dip(1)

        val height = context.dip(64)
        // Params of MATCH_PARENT by 64dp are set here, but a parent that assigns its own params
        // when adding the view replaces them.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)

        setOnClickListener {
            // Copying the mutable property to a local lets the null/blank check smart-cast it to a
            // non-null String for launch.
            val productId = productId
            if (productId.isNullOrBlank()) return@setOnClickListener

            if (!clickEventName.isNullOrBlank()) {
            }

            GoodsDetailActivity.launch(context, productId, previousScreen = previousScreen)
        }
    }

    fun bindProduct(product: GoodsOverviewContent) {
        this.productId = product.id

        val imageUrl = product.picture?.getResizeImageUrl(imageSize, imageSize)

        // A missing picture or a blank resize URL shows the grey rounded placeholder drawable
        // instead of calling imageLoader.
        if (imageUrl.isNullOrBlank()) {
            imageView.imageResource = R.drawable.rounded_rect_6dp_gray100
        } else {
            val radius = context.dip(6)
            imageLoader.load(imageUrl, imageView, radius, borderWidth, borderColor)
        }

        brandNameView.text = product.brand?.name
        productNameView.text = product.name

        // Rate and price are each formatted by NumberFormatter, and DrawableHelper then builds the
        // price view's content from both strings.
        val discountRate = NumberFormatter.format(product.discountRate)
        DrawableHelper.addDiscountDrawable(priceView, discountRate, NumberFormatter.format(product.price))
    }
}
