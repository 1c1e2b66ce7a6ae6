/*
 * Each time the banner model's visibility state changes, reads the fragment view model's current
 * state through withState and hands it to a BannerSelectionResolver that holds this listener.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.mvrx.withState

internal class BannerBoundListener constructor(/* public */ val modelBuilder: GoodsBundleDetailFragment.GoodsBundleModelBuilder, private val list: List<*>) : OnModelVisibilityStateChangedListener<GoodsBundleBannerModel, GoodsBundleBanner> {
    /* public */ override fun onVisibilityStateChanged(model: GoodsBundleBannerModel, view: GoodsBundleBanner, position: Int) {
        // Only the model at adapter position 0 triggers the state read; visibility changes at any
        // other position do nothing.
        if (position == 0) {
            withState(GoodsBundleDetailFragment.Companion.viewModelOf(modelBuilder.fragment), BannerSelectionResolver(this))
        }
    }
}
