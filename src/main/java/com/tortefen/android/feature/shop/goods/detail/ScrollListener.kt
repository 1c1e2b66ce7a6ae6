/*
 * Reacts to scrolling of the goods detail list by toggling the go-to-top button and dismissing the
 * tooltip past a scroll depth.
 */
package com.tortefen.android.feature.shop.goods.detail

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.tortefen.common.util.dipIntToPixels

/**
 * 스크롤 리스너
 */
internal class ScrollListener(
    private val recyclerView: EpoxyRecyclerView,
    private val fragment: GoodsDetailFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val binding = fragment.binding

        // Example: offset 400 with dy -20 shows it; dy 15, or offset 0, hides it.
        if (recyclerView.computeVerticalScrollOffset() > 0 && dy <= 0) binding.goToTopButton.show()
        else binding.goToTopButton.hide()

        // The 950 threshold goes through dipIntToPixels on the stored list; the tooltip is then
        // dismissed and nulled.
        if (recyclerView.computeVerticalScrollOffset() >= this.recyclerView.dipIntToPixels(
                950
            )
        ) {
            fragment::tooltip.get()?.dismiss(true)
            fragment::tooltip.set(null)
        }
    }
}
