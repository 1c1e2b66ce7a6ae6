/*
 * A tab that shows a label with an underline indicator, inflated from UnderlineTabBinding into
 * itself. setSelected switches the label between the bold selected style and
 * unSelectedTextAppearance, and shows the indicator only while the tab is selected. Its height is
 * always measured as exactly 48dp.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tortefen.android.R
import com.tortefen.android.binding.UnderlineTabBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class UnderlineTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: UnderlineTabBinding
    private var label: CharSequence? = null

    @StyleRes
    var unSelectedTextAppearance: Int? = null

    init {
        binding = UnderlineTabBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    }

    /**
     * Called only from setSelected, so until the first call the tab keeps the look of the inflated
     * layout.
     */
    private fun updateSelectedState(selected: Boolean) {
        binding.label.setTextAppearanceCompat(
            if (selected) R.style.S15BoldGray100 else unSelectedTextAppearance ?: R.style.S15RegularGray100
        )
        binding.indicator.isVisible = selected
    }

    fun getLabel() = binding.label.text

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the height spec from the parent and forces exactly 48dp.
        @Suppress("NAME_SHADOWING") val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            this.dipIntToPixels(48),
            View.MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setIndicatorHeight(value: Int?) {
        binding.indicator.apply {
            val layoutParams = layoutParams
            // A null value restores 1dp; the params are reassigned so the view picks up the new
            // height.
            layoutParams.height = value ?: this@UnderlineTab.dipIntToPixels(1)
            this.layoutParams = layoutParams
        }
    }

    fun setLabel(label: CharSequence?) {
        this.label = label
        binding.label.text = this.label
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateSelectedState(selected)
    }
}
