/*
 * Opens the sort drawer for the selected tab, preselecting the current sort. Picking an option
 * applies it to the view model and tracks the choice. Other tabs ignore the tap.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickGoodsSortButton
import com.tortefen.android.analytics2.ClickGoodsSortComponent
import com.tortefen.android.analytics2.ClickStyleSortComponent

class SortClickListener(
    private val builder: ModelBuilder,
    private val state: BrandDetailState,
) : View.OnClickListener {

    override fun onClick(view: View) {
        withState(builder.fragment.viewModel) { s ->
            when (s.selectedTab) {
                BrandDetailState.BrandDetailTab.GOODS -> {
                    val drawer = BrandDetailGoodsSortDrawer.newInstance(s.selectedGoodsSortType)
                    // This runs later, when the user makes a selection, and applies the chosen
                    // type and tracks its URL value.
                    drawer.sortListener = { selectedSortType ->
                        builder.fragment.viewModel.setSortType(selectedSortType)
                        builder.fragment.eventTracker.track(ClickGoodsSortComponent(ScreenType.BRAND_DETAIL.screenName, selectedSortType.urlValue))
                    }
                    drawer.show(builder.fragment.childFragmentManager, "BrandDetailGoodsSortDrawer")

                    // This is tracked as soon as the drawer opens, using the sort and
                    // free-delivery flag from before any choice.
                    builder.fragment.eventTracker.track(ClickGoodsSortButton(ScreenType.BRAND_DETAIL.screenName, s.selectedGoodsSortType.urlValue, s.isGoodsFreeDelivery))
                }
                BrandDetailState.BrandDetailTab.STYLES -> {
                    val drawer = BrandDetailStyleSortDrawer.newInstance(s.selectedStyleSortType)
                    drawer.sortListener = { selectedSortType ->
                        builder.fragment.viewModel.setSortOrder(selectedSortType)
                        builder.fragment.eventTracker.track(ClickStyleSortComponent(selectedSortType.slug, s.selectedStyleType.slug))
                    }
                    drawer.show(builder.fragment.childFragmentManager, "BrandDetailStyleSortDrawer")
                }
                else -> {}
            }
        }
    }
}
