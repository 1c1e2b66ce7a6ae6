/*
 * A no-argument callback: each call reads the fragment's current state and hands it to
 * FreeDeliveryStateUpdater, which toggles the free-delivery filter.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.mvrx.withState

internal class FreeDeliveryAction constructor(/* public */ val modelBuilder: GoodsBundleDetailFragment.GoodsBundleModelBuilder) :
    () -> Unit {
    /* public */ override fun invoke(): Unit {
        withState(GoodsBundleDetailFragment.Companion.viewModelOf(modelBuilder.fragment), FreeDeliveryStateUpdater(this))
    }
}
