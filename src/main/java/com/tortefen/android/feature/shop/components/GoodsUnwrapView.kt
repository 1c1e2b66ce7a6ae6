/*
 * Shows one goods overview (image, brand, name, optional discount rate, price and sold-out label)
 * in a ConstraintLayout inflated from a binding. The constructor's width argument fixes the layout
 * width, and the height wraps the content. bind fills every field from the content and applies
 * optional text-appearance overrides. It then installs a click handler that, unless the goods are
 * sold out, calls the caller's listener and opens the goods detail screen.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.tortefen.android.binding.UnwrapGoodsBinding as ViewUnwrapGoodsBinding
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus

class GoodsUnwrapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewUnwrapGoodsBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewUnwrapGoodsBinding.inflate(inflater, this)
        layoutParams = LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        isClickable = true
    }

    fun bind(
        content: GoodsOverviewContent?,
        referrer: String? = null,
        clickListener: OnClickListener? = null,
        @StyleRes goodsNameStyleRes: Int = 0,
        @StyleRes brandNameStyleRes: Int = 0,
        @StyleRes priceStyleRes: Int = 0,
        showGoodName: Boolean = true
    ) {
        // A null content returns at once and leaves the earlier values, tag and click listener in
        // place.
        content ?: return
        tag = content
        binding.goodsImage.load(content.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize), overlay = true)
        binding.brandName.text = content.brand?.name
        binding.goodsName.text = content.name
        binding.goodsName.visibility = if(showGoodName) View.VISIBLE else View.GONE
        if (content.isDiscounted) {
            binding.discountRate.text = FormatUtils.appendPercent(content.discountRate)
            binding.discountRate.visibility = View.VISIBLE
        } else {
            binding.discountRate.visibility = View.GONE
        }
        binding.price.text = FormatUtils.formatWon(content.price)
        // A style argument of 0 means no override. A nonzero style is applied after the text is
        // set, and on a reused view an earlier override stays until another nonzero style is
        // passed.
        if (brandNameStyleRes != 0) {
            TextViewCompat.setTextAppearance(binding.brandName, brandNameStyleRes)
        }
        if (goodsNameStyleRes != 0) {
            TextViewCompat.setTextAppearance(binding.goodsName, goodsNameStyleRes)
        }
        if (priceStyleRes != 0) {
            TextViewCompat.setTextAppearance(binding.price, priceStyleRes)
        }

        // soldout message
        val soldoutMessage = GoodsStatus.getSoldOutMessage(content.status)
        // The label is visible only for a non-null message from getSoldOutMessage. The text is set
        // even when it is null, which clears text left by an earlier bind.
        binding.soldOutStatus.visibility = if (soldoutMessage == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.soldOutStatus.text = soldoutMessage

        // Each bind replaces the previous listener. Taps on sold-out goods do nothing, so
        // clickListener runs only just before the detail screen is launched with this content's id
        // and referrer.
        setOnClickListener {
            if (GoodsStatus.isSoldOut(content.status)) return@setOnClickListener
            clickListener?.onClick(it)
            GoodsDetailActivity.launch(context, content.id, referrer)
        }
    }
}
