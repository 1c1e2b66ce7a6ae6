/*
 * Opens the followers screen of one brand: onClick passes the brand's id and the clicked view's
 * context to BrandFollowersActivity.start, and changes no state and tracks nothing.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersActivity
import com.tortefen.network.model.shop.brand.Brand

/**
 * The follower count in the brand header opens the brand's followers.
 */
internal class BrandFollowersClickListener(val brand: Brand, val modelBuilder: ModelBuilder, val group: EpoxyController, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        BrandFollowersActivity.start(v.context, brand.id)
    }
}
