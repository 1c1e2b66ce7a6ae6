/*
 * Sends a view-tracking event for a goods grid card when Epoxy reports a visibility state change
 * for that card. It reacts to visibility changes and not to taps.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ViewBrandGoodsListEvent
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.ui.designsystem.card.Card2GridGoods
import com.tortefen.ui.designsystem.card.Card2GridGoodsModel

class GoodsCardClickListener(
    private val content: GoodsOverviewContent,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val goodsReactions: GoodsReactionsState,
    private val state: BrandDetailState,
) : OnModelVisibilityStateChangedListener<Card2GridGoodsModel, Card2GridGoods> {

    /**
     * The third parameter carries Epoxy's visibility state constant, and any state other than 0
     * sends nothing. The tracked id comes from the content captured at construction, and the model
     * and view arguments are ignored.
     */
    override fun onVisibilityStateChanged(model: Card2GridGoodsModel?, view: Card2GridGoods?, index: Int) {
        // 0 is the state reported when the card becomes visible
        if (index == 0) {
            builder.fragment.eventTracker.track(ViewBrandGoodsListEvent(content.id))
        }
    }
}
