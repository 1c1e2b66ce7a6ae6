/*
 * A goods row with a thumbnail, brand, goods name, price, discount rate and an optional ranking
 * badge. Its layout binding is inflated into the view itself, and onMeasure forces a 72dp height.
 * setSelectedState only toggles visibility and the price and discount setters only change text, so
 * the two can be called in either order. Clicks go through a small wrapper, which lets callers
 * pass a null listener.
 */
package com.tortefen.ui.designsystem.list.leftgoods

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DrawableIds
import app.ui.binding.ListH72LeftGoodsBinding as ViewListH72LeftGoodsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tortefen.common.IdUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.toIntOrZero

@SuppressLint("SetTextI18n")
class ListH72LeftGoods @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewListH72LeftGoodsBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewListH72LeftGoodsBinding.inflate(inflater, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(72), View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * 선택 상태에서는 할인율과 가격 대신 선택 플레이스홀더를 표시
     */
    fun setSelectedState(selectedState: Boolean) {
        if (selectedState) {
            binding.discountRate.setGone()
            binding.price.setGone()
            binding.selectedGoodsPlaceHolder.setVisible()
        } else {
            binding.selectedGoodsPlaceHolder.setGone()
            binding.discountRate.setVisible()
            binding.price.setVisible()
        }
    }

    fun setThumbnail(imageUrl: String?) {
        // CenterCrop runs before RoundedCorners, so the 4dp corners are cut from the already
        // cropped image. The gray rounded rectangle shows until the image loads.
        Glide.with(context)
            .load(imageUrl)
            .placeholder(DrawableIds.rounded_rect_4_gray_10)
            .transform(
                CenterCrop(),
                RoundedCorners(dipIntToPixels(4))
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.thumbnail)
    }

    fun setBrandName(text: CharSequence?) {
        binding.brandName.text = text
    }

    fun setGoodsName(text: CharSequence?) {
        binding.goodsName.text = text
    }

    fun setPrice(text: CharSequence?) {
        // The text goes through toString, toIntOrZero and formatWithCommas, and then 원 is
        // appended. A null text becomes the string "null" before conversion.
        binding.price.text = "${text.toString().toIntOrZero().formatWithCommas()}원"
    }

    fun setRanking(value: Int? = null) {
        // A non-null value shows the badge with its number, for example 3 shows "3". A null value
        // hides the badge and clears its text so no stale number remains.
        if (value != null) {
            binding.ranking.setVisible()
            binding.ranking.text = value.toString()
        } else {
            binding.ranking.setGone()
            binding.ranking.text = null
        }
    }

    fun setDiscountRate(text: CharSequence?) {
        // Null, blank or "0" input shows IdUtils.empty(). Any other value gets a leading space and
        // a percent sign, for example "15" becomes " 15%".
        binding.discountRate.text = if (text.isNullOrBlank() || text == "0") {
            IdUtils.empty()
        } else {
            " $text%"
        }
    }

    fun setOnGoodsClick(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(ClickListenerWrapper(listener))
    }

    fun clearRanking() {
        setRanking(null)
    }

    /**
     * The wrapper is always a non-null listener, so the root stays clickable even when the wrapped
     * listener is null. In that case a click does nothing.
     */
    private class ClickListenerWrapper(private val listener: View.OnClickListener?) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            listener?.onClick(v)
        }
    }
}
