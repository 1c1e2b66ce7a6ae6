/*
 * Sends a ViewBrandInCarouselComponent event for one brand card in the following feed when Epoxy
 * reports visibility state value 0. The brand and feed item given at construction supply the
 * content id and component id. The screen name is always that of FOLLOWING_FEED.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewBrandInCarouselComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.ui.designsystem.card.CardCarouselBrand
import com.tortefen.ui.designsystem.card.CardCarouselBrandModel

class BrandBindCallback<T : EpoxyModel<V>, V>(
    val brand: Brand,
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : OnModelVisibilityStateChangedListener<CardCarouselBrandModel, CardCarouselBrand> {
    override fun onVisibilityStateChanged(model: CardCarouselBrandModel, view: CardCarouselBrand, index: Int) {
        // Epoxy passes its visibility state in the parameter named index, so this compares a state
        // value, not a position. Every other state sends nothing, and each report of state 0 sends
        // one more event.
        if (index == 0) {
            feedBuilder.fragment.eventTracker
                .b(
                    ViewBrandInCarouselComponent(
                        componentId = item.identifier,
                        currentScreen = ScreenType.FOLLOWING_FEED.screenName,
                        contentId = brand.id
                    )
                )
        }
    }
}
