/*
 * Switches the brand detail screen to its GOODS tab on tap: it sets the tab in the view model,
 * scrolls the fragment to the filter top, then tracks a section-selection event carrying the tab's
 * English label.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.SelectBrandSection
import com.tortefen.network.model.shop.brand.Brand

internal class BrandGoodsClickListener(val brand: Brand, val modelBuilder: ModelBuilder, val group: EpoxyController, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        val tab = BrandDetailState.BrandDetailTab.GOODS
        modelBuilder.fragment.viewModel.setTab(tab)
        modelBuilder.fragment.scrollToFilterTop()
        modelBuilder.fragment.eventTracker.track(SelectBrandSection(section = tab.englishLabel))
    }
}
