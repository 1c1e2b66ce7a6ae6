/*
 * Counts impressions of one style card: Epoxy reports each visibility change of the card's model,
 * and onVisibilityStateChanged sends a ViewBrandStyleList event with the card's style id through
 * the fragment's event tracker.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.tortefen.android.analytics2.ViewBrandStyleList
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

/**
 * Logs a brand style list view each time the style card becomes visible (state 0).
 */
internal class StyleCardClickListener(val baseStyle: BaseStyle, val index: Int, val modelBuilder: ModelBuilder, val group: EpoxyController, val userState: UserState, val brandDetailState: BrandDetailState) : OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> {
    override fun onVisibilityStateChanged(model: Card2Grid30to37StyleModel, card: Card2Grid30to37Style, visibilityState: Int) {
        // Every other state is ignored, so one event goes out each time the card becomes visible;
        // a card scrolled away and back logs again.
        if (visibilityState == 0) {
            modelBuilder.fragment.eventTracker.track(ViewBrandStyleList(styleId = baseStyle.id))
        }
    }
}
