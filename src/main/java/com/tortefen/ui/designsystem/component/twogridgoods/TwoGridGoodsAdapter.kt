/*
 * Serves one page per tab of the held data. Each page gets that tab's goods, the whole reactions
 * map and the current callbacks, and the fields are read only when a page binds.
 */
package com.tortefen.ui.designsystem.component.twogridgoods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class TwoGridGoodsAdapter : RecyclerView.Adapter<TwoGridGoodsViewHolder>() {
    var data: TwoGridGoodsData? = null
    var badgeVisible: Boolean? = null
    var onGoodsLikeClick: ((id: String) -> Unit)? = null
    var onGoodsClick: ((id: String) -> Unit)? = null

    override fun getItemCount(): Int = data?.tabs?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoGridGoodsViewHolder {
        return TwoGridGoodsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TwoGridGoodsViewHolder, position: Int) {
        // The position is always below getItemCount, so get stays within tabs, and null data
        // yields an empty list.
        val goodses = data?.tabs?.get(position)?.goods ?: emptyList()
        val reactions = data?.reactions ?: emptyMap()
        holder.bindCards(
            goods = goodses,
            reactions = reactions,
            isRanking = badgeVisible ?: false,
            onLikeClick = onGoodsLikeClick,
            onGoodsClick = onGoodsClick
        )
    }
}
