/*
 * Draws a fixed-height bar with fashion and beauty tabs. A click only reports the tapped tab
 * through onSelected. The highlight changes only when setSelectedTab is called, so the owner must
 * pass the chosen tab back in to keep the bar in step.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.binding.GuideTabLayoutBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class ReviewEditorGuideTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: GuideTabLayoutBinding

    enum class Tab { FASHION, BEAUTY }

    private val inflater: LayoutInflater
        get() {
            return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

    init {
        // Inflates the tab views with this layout as their parent.
        binding = GuideTabLayoutBinding.inflate(inflater, this)
        orientation = HORIZONTAL
        // onSelected is read at click time, so it can be assigned after construction.
        binding.fashionGuideTab.setOnClickListener {
            onSelected?.invoke(Tab.FASHION)
        }

        binding.beautyGuideTab.setOnClickListener {
            onSelected?.invoke(Tab.BEAUTY)
        }
    }

    private fun applyTabStyle(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTextAppearanceCompat(R.style.S15BoldGray100)
        } else {
            textView.setTextAppearanceCompat(R.style.S15RegularGray100)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the height the parent offers and always measures exactly 48 dp, converted to
        // pixels.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dipIntToPixels(48), MeasureSpec.EXACTLY))
    }

    var onSelected: ((tab: Tab) -> Unit)? = null

    /**
     * The chosen tab gets bold text and a visible indicator. The other tab gets regular text, and
     * its indicator is set to GONE so it takes no layout space.
     */
    fun setSelectedTab(tab: Tab) {
        val isFashionSelected = tab == Tab.FASHION
        val isBeautySelected = tab == Tab.BEAUTY

        applyTabStyle(binding.fashionGuideTabText, isFashionSelected)
        binding.fashionGuideTabIndicator.visibility = if (isFashionSelected) View.VISIBLE else View.GONE

        applyTabStyle(binding.beautyGuideTabText, isBeautySelected)
        binding.beautyGuideTabIndicator.visibility = if (isBeautySelected) View.VISIBLE else View.GONE
    }
}
