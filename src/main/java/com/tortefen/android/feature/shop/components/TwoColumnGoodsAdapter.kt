/*
 * Turns a flat goods list into rows of two, binding each TwoColumnGoodsWrapView to the items at
 * indices 2·position and 2·position+1 along with the adapter's referrer.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.network.model.shop.content.GoodsOverviewContent

/**
 * `2단 상품 리스트뷰`에 이용하는 어댑터입니다.
 *
 * RecyclerItemView 내에 2개의 상품 뷰가 있습니다.
 */
class TwoColumnGoodsAdapter(private val context: Context, private val referrer: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 리스트뷰의 2개 단을 보유한 ViewHolder
     */
    inner class TwoColumnGoodsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    var items: ArrayList<GoodsOverviewContent>? = null

    override fun getItemCount(): Int {
        val count = items?.size ?: 0
        return if (count > 0) {
            // Rounds up so an odd count still gets a last row, e.g. 5 items give ceil(2.5) = 3
            // rows.
            Math.ceil(count / 2.0).toInt()
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapView = holder.itemView as TwoColumnGoodsWrapView
        items?.let {
            // In the last row of an odd list the second getOrNull returns null and listOfNotNull
            // drops it, so position 2 of 5 items binds only index 4.
            wrapView.bind(listOfNotNull(it.getOrNull(position * 2), it.getOrNull((position * 2) + 1)), referrer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val wrapView = TwoColumnGoodsWrapView(parent.context)
        return TwoColumnGoodsViewHolder(wrapView)
    }
}
