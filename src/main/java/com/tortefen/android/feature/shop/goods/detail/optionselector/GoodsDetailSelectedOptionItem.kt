/*
 * Shows one chosen option as a row with its name, a quantity text and minus, plus and remove
 * buttons, on an outlined background with horizontal padding and no vertical padding. The owner
 * sets the name and quantity and wires the three click listeners. The view stores no state beyond
 * its fixed height.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailSelectedOptionItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes

class GoodsDetailSelectedOptionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Computed once when the view is built and then passed to onMeasure as an exact height spec.
     * This way the row height does not depend on the parent's wrap or match settings.
     */
    private val itemHeight = dipIntToPixels(56)

    private val binding = GoodsDetailSelectedOptionItemBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        setBackgroundRes(R.drawable.rounded_rect_white_outline_gray)

        updatePadding(
            left = dipIntToPixels(12),
            top = 0,
            right = dipIntToPixels(12),
            bottom = 0
        )
    }

    fun setOnClickMinus(l: OnClickListener?) {
        binding.minusButton.setOnClickListener(l)
    }

    fun setOnClickPlus(l: OnClickListener?) {
        binding.plusButton.setOnClickListener(l)
    }

    fun setOnClickRemove(l: OnClickListener?) {
        binding.removeButton.setOnClickListener(l)
    }

    // The height is always fixed to itemHeight, whatever the parent asks for.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY))
    }

    fun setOptionName(cs: CharSequence?) {
        binding.optionNameText.text = cs
    }

    fun setQuantity(quantity: Int?) {
        // A null quantity clears the text.
        binding.quantityText.text = quantity?.toString() ?: ""
    }
}
