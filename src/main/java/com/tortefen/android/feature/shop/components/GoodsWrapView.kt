/*
 * Card version of the goods overview: a flat CardView with 6dp corners, a white background and a
 * rounded foreground drawable, holding the goods fields plus an original price. bind fills the
 * fields and chooses a discounted or a plain price layout. It shows any sold-out message and sets
 * a click handler that ignores sold-out goods and otherwise calls the listener and opens the goods
 * detail screen.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.binding.WrapGoodsBinding as ViewWrapGoodsBinding
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus

class GoodsWrapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private val binding: ViewWrapGoodsBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewWrapGoodsBinding.inflate(inflater, this)

        // Both elevations are zero, so the card draws no shadow.
        cardElevation = dipToPixels(0F).toFloat()
        maxCardElevation = dipToPixels(0F).toFloat()
        foreground = ContextCompat.getDrawable(context, R.drawable.rounded_rect_6dp_gray100)
        radius = dipIntToPixels(6).toFloat()
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        isClickable = true
    }

    fun bind(
        content: GoodsOverviewContent?,
        referrer: String?,
        clickListener: OnClickListener?
    ) {
        content ?: return

        tag = content

        // The 200 size is passed for both width and height, while the unwrapped view passes only
        // one dimension.
        binding.goodsImage.load(
            content.picture?.getResizedRatioUrl(
                ImageSize.S_200.pixelSize,
                ImageSize.S_200.pixelSize
            ), overlay = true
        )
        binding.brandName.text = content.brand?.name
        binding.goodsName.text = content.name
        // The discounted branch sets the price's left margin to 2dp and shows the rate and
        // original price. The plain branch uses 12dp and makes the original price INVISIBLE rather
        // than GONE, so its space stays reserved in the layout.
        if(content.isDiscounted) {
            binding.discountRate.text = FormatUtils.appendPercent(content.discountRate)
            binding.discountRate.visibility = View.VISIBLE
            binding.price.text = FormatUtils.formatWon(content.price)
            (binding.price.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                leftMargin = binding.price.dipIntToPixels(2)
            }
            binding.priceOriginal.text = FormatUtils.formatWon(content.priceOriginal)
            binding.priceOriginal.visibility = View.VISIBLE
        } else {
            binding.discountRate.visibility = View.GONE
            binding.priceOriginal.visibility = View.INVISIBLE
            binding.price.text = FormatUtils.formatWon(content.price)
            (binding.price.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                leftMargin = binding.price.dipIntToPixels(12)
            }
        }

        // soldout message
        val soldoutMessage = GoodsStatus.getSoldOutMessage(content.status)
        // The label is visible only for a non-null message. Setting the text to null afterwards
        // clears text left on a reused card.
        binding.soldOutStatus.visibility = if(soldoutMessage == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.soldOutStatus.text = soldoutMessage

        // Each bind replaces the previous listener. Sold-out goods ignore taps, so clickListener
        // runs only when the detail screen is about to open.
        setOnClickListener {
            if (GoodsStatus.isSoldOut(content.status)) return@setOnClickListener
            clickListener?.onClick(it)
            GoodsDetailActivity.launch(context, content.id, referrer)
        }
    }
}
