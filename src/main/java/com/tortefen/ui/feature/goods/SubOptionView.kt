/*
 * Row for one sub-option: a name, plus optional price and stock labels inside a label container,
 * on a white ripple background. Each label setter hides its label when given null. The container's
 * visibility is recomputed only when updateLabelVisibility is called, so callers call it after
 * setting both labels.
 */
package com.tortefen.ui.feature.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DrawableIds
import app.ui.binding.SubOptionBinding as ViewSubOptionBinding
import com.tortefen.common.util.setBackgroundDrawableResource
import com.tortefen.common.util.setTextAppearanceCompat

/**
 * 세부 옵션을 나타내는 뷰
 */
class SubOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewSubOptionBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setBackgroundDrawableResource(DrawableIds.ripple_rect_white)
    }

    fun setOptionName(optionName: CharSequence?) {
        binding.optionName.text = optionName
    }

    fun setPriceLabel(priceLabel: CharSequence?) {
        binding.priceLabel.text = priceLabel
        // Only null hides the label; an empty string keeps it visible, and it still counts in
        // updateLabelVisibility.
        binding.priceLabel.visibility = if (priceLabel != null) VISIBLE else GONE
    }

    fun setStockLabel(stockLabel: CharSequence?) {
        binding.stockLabel.text = stockLabel
        binding.stockLabel.visibility = if (stockLabel != null) VISIBLE else GONE
    }

    fun setStockLabelTextAppearance(@StyleRes textAppearance: Int) {
        binding.stockLabel.setTextAppearanceCompat(textAppearance)
    }

    fun setOptionNameTextAppearance(@StyleRes textAppearance: Int) {
        binding.optionName.setTextAppearanceCompat(textAppearance)
    }

    fun setOnClick(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
        // A null listener disables the row, so a row with no action is not enabled.
        isEnabled = clickListener != null
    }

    fun setOnClickStockLabel(clickListener: OnClickListener?) {
        // The stock label's click is separate from the row's click and does not change the row's
        // enabled state.
        binding.stockLabel.setOnClickListener(clickListener)
    }

    /** priceLabel과 stockLabel이 둘 다 VISIBLE이 아니면 [labelContainer]를 GONE으로, 아니면 VISIBLE로 설정한다. */
    fun updateLabelVisibility() {
        // Reads the labels' current visibility, so calling it before the label setters uses stale
        // values.
        binding.labelContainer.visibility =
            if (binding.priceLabel.visibility == VISIBLE || binding.stockLabel.visibility == VISIBLE) {
                VISIBLE
            } else {
                GONE
            }
    }
}
