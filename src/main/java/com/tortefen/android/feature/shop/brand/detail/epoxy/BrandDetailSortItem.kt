/*
 * A 56dp sort option row with 12dp side padding, a title and a selection mark. setSelected
 * switches the title between bold and regular and shows or hides the mark, and the whole row
 * receives clicks.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tortefen.android.R
import com.tortefen.android.binding.BrandDetailSortItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setHorizontalPadding
import com.tortefen.common.util.setTextAppearanceCompat

class BrandDetailSortItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BrandDetailSortItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        setHorizontalPadding(dipIntToPixels(12))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMeasureSpecFinal = widthMeasureSpec
        // Height is always exactly 56dp, while width keeps the parent's spec.
        val heightMeasureSpecFinal =
            MeasureSpec.makeMeasureSpec(dipIntToPixels(56), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpecFinal, heightMeasureSpecFinal)
    }

    fun setOnClick(listener: (View.OnClickListener?)) {
        // The listener goes on the whole row, not on the title.
        this.setOnClickListener(listener)
    }

    /**
     * Takes a nullable Boolean, so it is an overload beside View.setSelected(boolean) and leaves
     * the view's own selected state alone; null counts as not selected.
     */
    fun setSelected(selected: Boolean?) {
        binding.title.setTextAppearanceCompat(
            if (selected == true) R.style.S15BoldGray100 else R.style.S15RegularGray100
        )
        binding.selected.isVisible = selected == true
    }

    fun setTitle(text: CharSequence?) {
        binding.title.text = text
    }
}
