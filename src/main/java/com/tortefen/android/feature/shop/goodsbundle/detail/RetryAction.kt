package com.tortefen.android.feature.shop.goodsbundle.detail

/**
 * A no-argument callback that opens the fragment's sort drawer through the companion's
 * openSortDrawer on each call.
 */
internal class RetryAction constructor(private val modelBuilder: GoodsBundleDetailFragment.GoodsBundleModelBuilder, private val state: GoodsBundleDetailState) :
    () -> Unit {
    /* public */ override fun invoke(): Unit {
        GoodsBundleDetailFragment.Companion.openSortDrawer(modelBuilder.fragment)
    }
}
