/*
 * Sends a brand style-list view event for one style when Epoxy reports a visibility change for its
 * Q&A image card.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ViewBrandStyleList
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel

internal class Card2Grid30to37QnaImageCallback(val baseStyle: BaseStyle, val index: Int, val modelBuilder: ModelBuilder, val group: EpoxyController, val userState: UserState, val brandDetailState: BrandDetailState) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> {
    override fun onVisibilityStateChanged(model: Card2Grid30to37QnaImageStyleModel, cardStyle: Card2Grid30to37QnaImageStyle, cardPosition: Int) {
        // The third argument of Epoxy's visibility callback is a visibility state. Only state 0
        // sends the event, so other transitions are ignored, and reaching state 0 again tracks
        // again.
        if (cardPosition == 0) {
            modelBuilder.fragment.eventTracker.track(ViewBrandStyleList(styleId = baseStyle.id))
        }
    }
}
