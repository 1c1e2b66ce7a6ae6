package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.android.analytics2.SelectBrandSection

/**
 * A tab picked in the tab layout becomes the selected tab.
 */
internal class TabSelectedCallback(val modelBuilder: ModelBuilder, val brandDetailState: BrandDetailState) : (BrandDetailState.BrandDetailTab) -> Unit {
    override fun invoke(tab: BrandDetailState.BrandDetailTab) {
        modelBuilder.fragment.viewModel.setTab(tab)
        modelBuilder.fragment.eventTracker.track(SelectBrandSection(section = tab.englishLabel))
    }
}
