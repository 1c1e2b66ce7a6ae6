/*
 * Shows one goods item: an image, a combined brand and goods title, a price, an optional sold-out
 * overlay, a card click handler and padding. The title is not rebuilt when brandName or goodsName
 * is assigned, so callers set both fields first and then call updateTitle to merge them into one
 * text. Images load through Glide with a placeholder, a center crop, 4dp rounded corners and a
 * cross-fade. The overlay's text style is fixed once at construction, so later calls only change
 * its text and visibility.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsListItemBinding as ItemGoodsListBinding
import com.tortefen.common.IdUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setPrice
import com.tortefen.common.utils.SpanUtils

class GoodsListItemModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemGoodsListBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ItemGoodsListBinding.inflate(inflater, this)

        // Set here once, so setSoldOutMessage only needs to change the overlay's text and
        // visibility.
        binding.goodsOverlay.setTextAppearanceCompat(R.style.H5BoldWhite)
    }

    fun loadImage(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.shape_placeholder_product_image_normal)
            .transform(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .addListener(ImageLoadListener())
            .into(binding.goodsImage)
    }

    /**
     * Only read by updateTitle; assigning it alone does not change what is shown.
     */
    var brandName: CharSequence? = null

    var goodsName: CharSequence? = null

    @SuppressLint("SetTextI18n")
    fun updateTitle() {
        // A null or blank brand uses IdUtils.empty(); any other brand is made bold by SpanUtils
        // before it goes into the builder.
        val bold = if (brandName.isNullOrBlank()) {
            IdUtils.empty()
        } else {
            SpanUtils.bold(brandName.toString())
        }
        val builder = SpannableStringBuilder(bold)
        // The two-space gap is added only when the builder already holds text. For brand "X" and
        // goods "Shirt", the title is a bold "X", then two spaces, then "Shirt".
        if (builder.isNotEmpty()) {
            builder.append("  ")
        }
        // A null goodsName appends nothing, so the title can end up as the brand alone.
        binding.brandGoodsName.text = builder.append(goodsName ?: "")
    }

    /**
     * Carries the discount rate and price together into setPrice, which passes both to the
     * binding's setPrice extension along with a red and a gray color resource.
     */
    data class PriceValue(val discountRate: Int, val price: Int)

    fun setPrice(priceValue: PriceValue) {
        binding.price.setPrice(
            priceValue.discountRate,
            priceValue.price,
            R.color.color_system_red_light_mode,
            R.color.gray_100
        )
    }

    fun setSoldOutMessage(message: CharSequence?) {
        // Activated whenever a message is given, even an empty one, so drawables that depend on
        // activated state follow the same null check as the overlay.
        isActivated = message != null

        binding.goodsOverlay.visibility = if (message == null) View.GONE else View.VISIBLE
        binding.goodsOverlay.text = message
    }

    fun setClickCard(onClickListener: View.OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    /**
     * Takes a whole Rect and hands it to the setPaddingRect extension, in place of setting four
     * separate values.
     */
    fun setPadding(paddingRect: Rect?) {
        setPaddingRect(paddingRect)
    }

    /**
     * Both callbacks return false, so Glide still runs its own handling and places the loaded
     * image, or its failure drawable, into the target.
     */
    private class ImageLoadListener : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
}
