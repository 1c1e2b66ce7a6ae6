/*
 * Card showing a chosen option's name and price, a quantity stepper and an icon. The count, the
 * limit and the change listener are passed straight to the embedded stepper.
 */
package com.tortefen.ui.feature.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DrawableIds
import app.ui.binding.SelectedOptionBinding as ViewSelectedOptionBinding
import com.tortefen.common.util.setBackgroundDrawableResource

/**
 * 선택한 옵션명과 스테퍼, 가격이 나타나는 뷰
 */
class SelectedOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewSelectedOptionBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        // The rounded gray background is set in code for every instance.
        setBackgroundDrawableResource(DrawableIds.rounded_rect_4_gray_10)
    }

    fun setOptionLabel(optionLabel: CharSequence?) {
        binding.optionLabel.text = optionLabel
    }

    fun setPriceLabel(priceLabel: CharSequence?) {
        binding.priceLabel.text = priceLabel
    }

    fun setCount(count: Int) {
        // Goes through the stepper's step setter, which refreshes the text and both buttons.
        binding.counter.step = count
    }

    fun setMax(max: Int?) {
        // A null limit falls back to 9999, the stepper's own ceiling. The stepper clamps any value
        // to 1..9999.
        binding.counter.max = max ?: DEFAULT_MAXIMUM_STEP
    }

    fun setIconVisible(shouldIconVisible: Boolean) {
        binding.icon.visibility = if (shouldIconVisible) VISIBLE else GONE
    }

    fun setOnValueChanged(listener: ((step: Int) -> Unit)?) {
        // The stepper only reports candidate values, so the count shown changes only when it is
        // written back with setCount.
        binding.counter.stepChangeListener = listener
    }

    fun setOnClickIcon(listener: OnClickListener?) {
        binding.icon.setOnClickListener(listener)
    }

    companion object {
        private const val DEFAULT_MAXIMUM_STEP = 9999
    }

}
