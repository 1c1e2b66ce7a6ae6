/*
 * Opens BrandDetailActivity for the clicked brand card, then sends a ClickBrandInCarouselComponent
 * event with the feed item's identifier and the brand id, both tagged with the following feed's
 * screen name.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandInCarouselComponent
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.shop.brand.Brand

class BrandClickListener(
    val brand: Brand,
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // When the fragment's context is null, nothing happens: no screen opens and no event is
        // sent, so such clicks are not counted.
        feedBuilder.fragment.context?.let {
            BrandDetailActivity.start(it, brand.id, ScreenType.FOLLOWING_FEED.screenName)
            feedBuilder.fragment.eventTracker.b(
                ClickBrandInCarouselComponent(
                    componentId = item.identifier,
                    currentScreen = ScreenType.FOLLOWING_FEED.getScreenName(),
                    contentId = brand.id
                )
            )
        }
    }
}
