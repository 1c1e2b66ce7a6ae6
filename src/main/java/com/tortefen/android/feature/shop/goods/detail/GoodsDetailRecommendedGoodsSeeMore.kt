/*
 * Renders a horizontal, centered "see more" bar under recommended goods, with a rounded, outlined
 * background. Its label comes from setLabel and its click listener from setOnClick. Its height is
 * forced to a fixed 48dp in onMeasure, whatever the layout params say.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailSeeMoreBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes

class GoodsDetailRecommendedGoodsSeeMore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: GoodsDetailSeeMoreBinding

    /**
     * Stores the fixed height in pixels, converted from 48dp once in init; onMeasure reads this
     * value and not the View height.
     */
    private val height: Int

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = GoodsDetailSeeMoreBinding.inflate(inflater, this)
        height = dipIntToPixels(48)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundRes(R.drawable.rounded_rect_f3_outline_de)
    }

    fun setLabel(text: CharSequence?) {
        binding.labelText.text = text
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    // Always measure to a fixed height, whatever the parent asks for
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through unchanged, while the height spec becomes EXACTLY this
        // value, so the children are measured and centered within that height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
