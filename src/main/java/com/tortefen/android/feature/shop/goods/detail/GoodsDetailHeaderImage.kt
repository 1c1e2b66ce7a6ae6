/*
 * Header view that shows goods pictures in a swipeable pager with a parallax effect and a page
 * indicator. Callers pass pictures through setPictures, which replaces the adapter each time and
 * decides whether the indicator is shown.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.GoodsDetailHeaderImageBinding
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.media.Picture

class GoodsDetailHeaderImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = GoodsDetailHeaderImageBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        // Passing true reverses the pager's drawing order, and the shared transformer shifts each
        // page's content to create the parallax effect.
        binding.viewPager.setPageTransformer(true, ParallaxPageTransformer)
        binding.indicator.needInvalidateWhenSizeChanged = true
    }

    fun setPictures(pictures: List<Picture>) {
        binding.viewPager.adapter = PicturePagerAdapter(pictures)

        // An empty or single-picture list hides the indicator and skips the modulo below, so a
        // size of zero never causes a division by zero.
        if (pictures.size <= 1) {
            binding.indicator.setGone()
        } else {
            // The first item is placed near the middle of the Int range at a multiple of the
            // picture count; with 4 pictures, 1073741823 minus 3 gives 1073741820.
            binding.viewPager.currentItem = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % pictures.size
            binding.indicator.setupWithViewPager(binding.viewPager, pictures.size)
            binding.indicator.setVisible()
        }
    }
}
