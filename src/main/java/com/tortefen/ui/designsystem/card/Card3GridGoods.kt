/*
 * Renders a goods card for a three-column grid: a ConstraintLayout that inflates its child views
 * into itself and offers fewer setters than the two-column card. The title setter picks a line
 * limit from the kind of title it receives. The thumbnail setter hides its overlay before a Glide
 * load that shows it again once the image is ready.
 */
package com.tortefen.ui.designsystem.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DrawableIds
import app.ui.binding.GoodsCard3GridBinding as Card3gridGoodsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.*

class Card3GridGoods @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: Card3gridGoodsBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = Card3gridGoodsBinding.inflate(inflater, this)
    }


    // A 4dp corner radius in pixels, used for the thumbnail.
    private val roundingRadius = dipIntToPixels(4)

    @SuppressLint("SetTextI18n")
    fun setGoodsTitle(goodsTitle: GoodsTitle?) {
        // Brand plus goods name may take two lines with the brand bold, and a brand alone takes
        // one line. Null clears the text and sets maxLines to 0.
        if (goodsTitle is GoodsTitle.BrandAndGoods) {
            binding.goodsTitle.maxLines = 2
            binding.goodsTitle.text =
                "${goodsTitle.brandName} ${goodsTitle.goodsName}".applySpanFirst(
                    goodsTitle.brandName,
                    StyleSpan(Typeface.BOLD)
                )
        } else if (goodsTitle is GoodsTitle.Brand) {
            binding.goodsTitle.maxLines = 1
            binding.goodsTitle.text = goodsTitle.brandName
        } else {
            binding.goodsTitle.maxLines = 0
            binding.goodsTitle.text = null
        }
    }

    fun setGoodsThumbnailUrl(url: String?) {
        // Hidden first so an overlay from an earlier image stays off until the new one arrives.
        // Unlike the two-column card, there is no reduced-size preview load.
        binding.goodsThumbnailOverlay.setGone()

        // The overlay is shown only once the image has been loaded.
        Glide.with(this)
            .load(url)
            .centerCrop()
            .placeholder(DrawableIds.shape_placeholder_gray10_4dp)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(
                RoundedCorners(roundingRadius)
            )
            .onResourceReady { binding.goodsThumbnailOverlay.setVisible() }
            .into(binding.goodsThumbnail)
    }

    fun setCouponPriceGuideVisible(visible: Boolean?) {
        binding.couponPriceGuide.setVisibility(if (visible == true) View.VISIBLE else View.GONE)
    }

    @SuppressLint("SetTextI18n")
    fun setDiscountRate(discountRate: CharSequence?) {
        // Null, blank or "0" clears and hides the rate; otherwise "30" is shown as "30%".
        if (discountRate.isNullOrBlank() || discountRate == "0") {
            binding.discountRate.text = null
            binding.discountRate.setGone()
        } else {
            binding.discountRate.text = "$discountRate%"
            binding.discountRate.setVisible()
        }
    }

    fun setFinalPrice(finalPrice: CharSequence?) {
        binding.finalPrice.text = finalPrice
    }

    fun setOnClick(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    // Sealed, so the two subclasses plus null are the only cases setGoodsTitle has to handle.
    sealed class GoodsTitle {
        data class BrandAndGoods(val brandName: String, val goodsName: String) : GoodsTitle()
        data class Brand(val brandName: String) : GoodsTitle()
    }
}
