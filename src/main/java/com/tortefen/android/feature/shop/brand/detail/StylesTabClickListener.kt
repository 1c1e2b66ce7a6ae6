package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.SelectBrandSection
import com.tortefen.network.model.shop.brand.Brand

/**
 * The style count in the brand header: selects the styles tab and scrolls to its filter bar.
 */
internal class StylesTabClickListener(val brand: Brand, val modelBuilder: ModelBuilder, val group: EpoxyController, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        val tab = BrandDetailState.BrandDetailTab.STYLES
        modelBuilder.fragment.viewModel.setTab(tab)
        modelBuilder.fragment.scrollToFilterTop()
        modelBuilder.fragment.eventTracker.track(SelectBrandSection(section = tab.englishLabel))
    }
}
