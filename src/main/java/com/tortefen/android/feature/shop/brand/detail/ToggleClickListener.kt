/*
 * On the goods tab, passes the negation of the current isGoodsFreeDelivery flag to the view
 * model's setSortEnabled. Any other selected tab ignores the tap.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.mvrx.withState

class ToggleClickListener(
    private val builder: ModelBuilder,
    private val state: BrandDetailState,
) : View.OnClickListener {

    override fun onClick(view: View) {
        withState(builder.fragment.viewModel) { s ->
            when (s.selectedTab) {
                BrandDetailState.BrandDetailTab.GOODS -> {
                    builder.fragment.viewModel.setSortEnabled(s.isGoodsFreeDelivery.not())
                }
                else -> {}
            }
        }
    }
}
