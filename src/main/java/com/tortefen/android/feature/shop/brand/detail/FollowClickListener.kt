/*
 * Toggles the follow status of the brand held in the view model's current state when the follow
 * button is tapped, then records the click.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandFollowButton
import com.tortefen.network.model.shop.brand.Brand

class FollowClickListener(
    private val brand: Brand,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val state: BrandDetailState,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = builder.fragment

        // The state is read at tap time instead of using the brand passed to the constructor, so
        // the toggle acts on the current follow status.
        withState(fragment.viewModel) { s ->
            val brand = s.brand

            // If no brand is loaded yet (null), neither branch runs and no event is tracked.
            val brandFollowing = brand?.isFollowing
            if (brandFollowing == true) {
                fragment.viewModel.unfollowBrand(s.brand)
            } else if (brandFollowing == false) {
                fragment.viewModel.followBrand(s.brand)
                // The notification banner appears only when following, not when unfollowing.
                fragment.showNotificationBanner()
            }

            brand?.let {
                // The tracked flag comes from the same state snapshot that chose the branch.
                fragment.eventTracker.track(ClickBrandFollowButton(fragment.args.brandId, ScreenType.BRAND_DETAIL.screenName, brand.isFollowing))
            }
        }
    }

}
