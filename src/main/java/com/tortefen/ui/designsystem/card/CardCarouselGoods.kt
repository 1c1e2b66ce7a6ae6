/*
 * Renders a product card with a label, a title whose brand part is bold, a discount rate, a price,
 * a coupon hint, a thumbnail with an overlay and a sold-out foreground message. Each setter
 * updates only its own views and hides those whose input is empty. Calls can therefore come in any
 * order and be repeated when the card is reused.
 */
package com.tortefen.ui.designsystem.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.DrawableIds
import app.ui.binding.CardCarouselGoodsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.applySpanFirst
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.shop.content.GoodsStatus

class CardCarouselGoods @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val viewBinding = CardCarouselGoodsBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * AbsoluteSizeSpan with an int size counts pixels, so 15dp is converted once here.
     */
    private val soldOutTextSize = dipIntToPixels(15)

    fun setLabel(label: CharSequence?) {
        viewBinding.label.text = label
        // A null or blank label hides the view.
        viewBinding.label.isVisible = !label.isNullOrBlank()
    }

    @SuppressLint("SetTextI18n")
    fun setGoodsTitle(goodsTitle: GoodsTitle) {
        viewBinding.goodsTitle.text =
            "${goodsTitle.brandName}\u00a0${goodsTitle.goodsName}".applySpanFirst(
                goodsTitle.brandName,
                StyleSpan(Typeface.BOLD)
            )
    }

    var discountRate: CharSequence?
        get() = viewBinding.discountRate.text
        @SuppressLint("SetTextI18n")
        set(value) {
            // Null, blank or exactly "0" hides the rate; otherwise "15" is shown as "15%".
            if (value.isNullOrBlank() || value == "0") {
                viewBinding.discountRate.text = null
                viewBinding.discountRate.setGone()
            } else {
                viewBinding.discountRate.text = "$value%"
                viewBinding.discountRate.setVisible()
            }
        }

    var finalPrice: CharSequence?
        get() = viewBinding.finalPrice.text
        set(value) {
            viewBinding.finalPrice.text = value
        }

    fun setCouponPriceGuideVisible(visible: Boolean?) {
        // Null counts as false.
        viewBinding.couponPriceGuide.isVisible = visible == true
    }

    fun setGoodsThumbnail(url: String?) {
        // The overlay stays hidden until the new image is ready, so it does not sit over the
        // placeholder.
        viewBinding.goodsThumbnailOverlay.setGone()
        Glide.with(this).load(url)
            .thumbnail(0.2f)
            .transform(CenterCrop(), RoundedCorners(dipIntToPixels(6)))
            .placeholder(DrawableIds.shape_placeholder_image_viewer_h140)
            .transition(DrawableTransitionOptions.withCrossFade())
            .onResourceReady {
                viewBinding.goodsThumbnailOverlay.setVisible()
            }
            .into(viewBinding.goodsThumbnail)
    }

    fun setStatus(status: String?) {
        // A null message hides the foreground text; otherwise the message becomes its first line,
        // enlarged and bold.
        GoodsStatus.getSoldOutMessage(status)?.let {
            viewBinding.goodsForegroundText.isVisible = true

            val builder = SpannableStringBuilder()
            val spannableString = SpannableString(it)
            // The EXCLUSIVE_EXCLUSIVE spans cover only the message, so the fixed lines appended
            // after it keep the default style.
            spannableString.setSpan(
                AbsoluteSizeSpan(soldOutTextSize),
                0,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spannableString)
            builder.append("\n오늘 밤 12시\n다른 상품으로 만나요!")
            viewBinding.goodsForegroundText.text = builder
        } ?: run {
            viewBinding.goodsForegroundText.isVisible = false
        }
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    data class GoodsTitle(
        val brandName: String,
        val goodsName: String
    )

    companion object
}
