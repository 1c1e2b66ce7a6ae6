/*
 * Toggles the like on a goods item based on the reactions currently held by the goods reactions
 * view model, not on the content captured when the listener was built.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class GoodsLikeClickListener(
    private val content: GoodsOverviewContent,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val goodsReactions: GoodsReactionsState,
    private val state: BrandDetailState,
) : View.OnClickListener {

    override fun onClick(view: View) {
        withState(builder.fragment.goodsReactionsViewModel) {
            val goodsId = content.id
            // Reactions are looked up by goods id, and a goods with no entry yet gives null.
            val reactions = it.reactions[goodsId]

            // Only an explicitly liked state clears the like. A missing entry and a not-liked
            // state both lead to liking.
            if (reactions?.isLiked == true) {
                builder.fragment.goodsReactionsViewModel.clearLikeGoods(goodsId)
            } else {
                builder.fragment.goodsReactionsViewModel.likeGoods(goodsId)
            }
        }
    }
}
