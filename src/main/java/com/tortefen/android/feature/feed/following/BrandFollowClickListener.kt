/*
 * Toggles a brand's follow state in the following feed's view model. It then reads that view
 * model's state and sends FollowBrandInCarouselComponentEvent only when the brand is found in
 * trendingBrands and is not followed.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.FollowBrandInCarouselComponentEvent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.shop.brand.Brand

class BrandFollowClickListener(
    val brand: Brand,
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The toggle is requested before the state is read below, so the isFollowing seen there is
        // whatever the view model holds after this call returns.
        FollowingFeedFragment.getViewModelOf(feedBuilder.fragment).toggleBrandFollow(brand.id)
        withState(FollowingFeedFragment.getViewModelOf(feedBuilder.fragment)) {
            val targetBrand = it.trendingBrands.find { it.id == brand.id }
            // A brand missing from trendingBrands gives null, and null == false is false, so
            // nothing is sent. isFollowing must be exactly false.
            if (targetBrand?.isFollowing == false) {
                feedBuilder.fragment.eventTracker.b(
                    FollowBrandInCarouselComponentEvent(
                        componentId = item.identifier,
                        currentScreen = ScreenType.FOLLOWING_FEED.getScreenName(),
                        contentId = targetBrand.id
                    )
                )
            }
        }
    }
}
