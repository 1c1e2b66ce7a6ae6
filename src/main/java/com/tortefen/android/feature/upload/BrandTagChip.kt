/*
 * Shows a category and brand pair as an outlined chip with a fixed 34dp height and an optional
 * remove button. The binding inflates the child views into this layout, and the category and brand
 * properties read and write those labels directly, so no separate copy is stored. Click handlers
 * are installed once in init and look up the current lambdas when tapped, so assigning onClick or
 * onRemoveClick later still takes effect.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.BrandTagChipBinding
import com.tortefen.common.empty
import com.tortefen.common.util.dipIntToPixels

/**
 * 브랜드 태그(카테고리, 브랜드)를 보여주는 chip view입니다.
 * 삭제 버튼은 onRemoveClick이 있을 때만 보입니다.
 */
class BrandTagChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object Factory {
        fun create(
            context: Context,
            category: String,
            brand: String,
            onRemoveClick: ((BrandTagChip) -> Unit)? = null,
            onClick: ((BrandTagChip) -> Unit)? = null
        ): BrandTagChip {
            // The also block runs the property setters, so the onRemoveClick setter decides the
            // remove button's visibility as soon as the chip is created.
            return BrandTagChip(context).also {
                it.category = category
                it.brand = brand
                it.onRemoveClick = onRemoveClick
                it.onClick = onClick
            }
        }
    }

    var onClick: ((BrandTagChip) -> Unit)? = null

    /** 삭제 버튼 클릭 이벤트 리스너입니다. null이면 삭제 버튼을 숨깁니다. */
    var onRemoveClick: ((BrandTagChip) -> Unit)? = null
        set(listener) {
            field = listener
            binding.removeButton.visibility = if (listener != null) VISIBLE else GONE
        }

    /**
     * Falls back to empty() when the label's text is null.
     */
    var category: String
        get() = binding.categoryLabel.text?.toString() ?: empty()
        set(value) = binding.categoryLabel.setText(value)

    var brand: String
        get() = binding.brandLabel.text?.toString() ?: empty()
        set(value) = binding.brandLabel.setText(value)

    private val binding =
        BrandTagChipBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setBackgroundResource(R.drawable.rounded_rect_4_outline_0_5_gray_40)
        binding.removeButton.setOnClickListener { onRemoveClick?.invoke(this) }
        setOnClickListener { onClick?.invoke(this) }
    }

    /**
     * Width follows the parent's spec unchanged, but height is forced to exactly 34dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dipIntToPixels(34), MeasureSpec.EXACTLY)
        )
    }
}
