package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.epoxy.b1
import com.airbnb.mvrx.withState

internal class BannerBoundListener constructor(/* public */ val modelBuilder: GoodsBundleDetailFragment.GoodsBundleModelBuilder, private val list: List<*>) : b1<GoodsBundleBannerModel, GoodsBundleBanner> {
    /* public */ override fun a(model: GoodsBundleBannerModel, view: GoodsBundleBanner, position: Int) {
        // Only the banner bound at position 0 runs BannerSelectionResolver against the current
        // view-model state.
        if (position == 0) {
            withState(GoodsBundleDetailFragment.Companion.viewModelOf(modelBuilder.fragment), BannerSelectionResolver(this))
        }
    }
}
