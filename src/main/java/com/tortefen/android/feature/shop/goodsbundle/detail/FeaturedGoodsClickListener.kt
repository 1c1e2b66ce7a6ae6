/*
 * On each click in the featured-goods section, reads the fragment's current state and passes it to
 * a ProductsOpenAction built from this listener and the clicked view.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.view.View
import com.airbnb.mvrx.withState

internal class FeaturedGoodsClickListener constructor(/* public */ val modelBuilder: GoodsBundleDetailFragment.GoodsBundleModelBuilder, private val list: List<*>) : View.OnClickListener {
    /* public */ override fun onClick(view: View): Unit {
        withState(GoodsBundleDetailFragment.Companion.viewModelOf(modelBuilder.fragment), ProductsOpenAction(this, view))
    }
}
