/*
 * Shows a fixed-height, swipeable banner strip of goods bundle entries, with a page indicator
 * under the pager's control. The adapter is created once and fed through setBanners, which swaps
 * its list contents in place. Item taps and page snaps reach the caller through small wrapper
 * functions, so a null callback simply does nothing.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsBundleBannerBinding
import com.tortefen.common.util.addOnPageSelectedListener
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners

class GoodsBundleBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Computed once at construction and used by onMeasure to fix the banner's height at 80dp.
     */
    private val bannerHeight = dipIntToPixels(80)

    private val binding: GoodsBundleBannerBinding = GoodsBundleBannerBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
    )

    private val adapter: GoodsBundleBannerAdapter = GoodsBundleBannerAdapter()

    init {
        with(binding.viewPager) {
            // The adapter is attached once here, and setBanners later mutates its list rather than
            // replacing it.
            adapter = this@GoodsBundleBanner.adapter
        }
        with(binding.indicator) {
            isSnap = true
            // The indicator dots have a 2dp radius and 4dp spacing, converted to pixels and passed
            // as floats.
            setRadiusAndSpacing(dipIntToPixels(2).toFloat(), dipIntToPixels(4).toFloat())
            setPageColor(getColor(R.color.gray_30))
            setFillColor(getColor(R.color.gray_50))
            strokeWidth = 0f
            // The indicator is bound to the pager last, after its appearance is configured and the
            // pager already has its adapter.
            setViewPager(binding.viewPager)
        }
    }

    /**
     * The width spec passes through unchanged, but the height is always forced to EXACTLY
     * bannerHeight, whatever the parent requests or the content needs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(bannerHeight, View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * Replaces the adapter's contents wholesale and rebinds every page; an empty list leaves the
     * pager with no pages.
     */
    fun setBanners(banners: List<GoodsBundleBanners.Data>) {
        with(adapter) {
            items.clear()
            items.addAll(banners)
            notifyDataSetChanged()
        }
    }

    /**
     * Wraps the callback so the adapter always gets a non-null function, and a null argument turns
     * taps into no-ops.
     */
    fun setOnItemClick(onItemClick: ((Int) -> Unit)?) {
        adapter.onItemClick = ItemClickFunction(onItemClick)
    }

    fun setOnSnap(onSnap: ((Int) -> Unit)?) {
        with(binding.viewPager) {
            // Removes every page-change listener on the pager first, so repeated calls replace the
            // snap callback instead of stacking one per call.
            clearOnPageChangeListeners()
            addOnPageSelectedListener(SnapChangeFunction(onSnap))
        }
    }

    private class ItemClickFunction(
        private val listener: ((Int) -> Unit)?
    ) : (Int) -> Unit {
        override fun invoke(position: Int) {
            listener?.invoke(position)
        }
    }

    private class SnapChangeFunction(
        private val listener: ((Int) -> Unit)?
    ) : (Int) -> Unit {
        override fun invoke(position: Int) {
            listener?.invoke(position)
        }
    }
}
