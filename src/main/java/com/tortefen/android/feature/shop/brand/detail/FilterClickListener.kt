package com.tortefen.android.feature.shop.brand.detail

import android.view.View

/**
 * A style type tab: index is the position in StyleType's order.
 */
internal class FilterClickListener(val index: Int, val modelBuilder: ModelBuilder, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        modelBuilder.fragment.viewModel.setStyleType(BrandDetailState.StyleType.values()[index])
    }
}
