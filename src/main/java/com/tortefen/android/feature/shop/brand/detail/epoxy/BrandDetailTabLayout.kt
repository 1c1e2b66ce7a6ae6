/*
 * Draws a two-tab bar for goods and styles at a fixed height and reports tab taps to its owner
 * through onSelected. Taps do not change the look by themselves. The owner is expected to call
 * setSelectedTab with the chosen tab, which restyles both labels and shows only the matching
 * indicator.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.tortefen.android.R
import com.tortefen.android.binding.BrandDetailTabLayoutBinding as ViewBrandDetailTabLayoutBinding
import com.tortefen.android.feature.shop.brand.detail.BrandDetailState
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class BrandDetailTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ViewBrandDetailTabLayoutBinding =
        ViewBrandDetailTabLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Set by the owner; while it is null, taps on either tab are ignored.
     */
    var onSelected: ((BrandDetailState.BrandDetailTab) -> Unit)? = null

    init {
        orientation = HORIZONTAL

        binding.goodsTab.setOnClickListener {
            onSelected?.invoke(BrandDetailState.BrandDetailTab.GOODS)
        }

        binding.styleTab.setOnClickListener {
            onSelected?.invoke(BrandDetailState.BrandDetailTab.STYLES)
        }
    }

    private fun setTabTextStyle(target: TextView, selected: Boolean) {
        target.setTextAppearanceCompat(if (selected) R.style.S15BoldGray100 else R.style.S15RegularGray100)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The tab bar always has a fixed height of 48dp.
        val height = dipIntToPixels(48)
        // The parent's height spec is replaced, so a wrap_content or match_parent height from the
        // layout params has no effect, while the width is measured as passed in.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * A null tab leaves both labels in the regular style and hides both indicators.
     */
    fun setSelectedTab(selectedTab: BrandDetailState.BrandDetailTab?) {
        val goodsTabSelected = selectedTab == BrandDetailState.BrandDetailTab.GOODS
        setTabTextStyle(binding.goodsTabText, goodsTabSelected)
        binding.goodsTabIndicator.isVisible = goodsTabSelected

        val styleTabSelected = selectedTab == BrandDetailState.BrandDetailTab.STYLES
        setTabTextStyle(binding.styleTabText, styleTabSelected)
        binding.styleTabIndicator.isVisible = styleTabSelected
    }
}
