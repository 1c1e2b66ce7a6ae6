/*
 * Supplies one pager page per tab of the ranking data, handing each page its tab's goods and the
 * shared click callback.
 */
package com.tortefen.ui.designsystem.component.onegridgoods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OneGridRankingGoodsAdapter : RecyclerView.Adapter<OneGridRankingGoodsViewHolder>() {
    var data: OneGridRankingGoodsData? = null
    var onGoodsClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OneGridRankingGoodsViewHolder(parent)

    override fun onBindViewHolder(holder: OneGridRankingGoodsViewHolder, position: Int) {
        val list = data?.tabs?.get(position)?.goods ?: emptyList()
        holder.bind(list, onGoodsClick)
    }

    /**
     * Zero when no data has been set, so no page is bound before render supplies data.
     */
    override fun getItemCount(): Int = data?.tabs?.size ?: 0
}
