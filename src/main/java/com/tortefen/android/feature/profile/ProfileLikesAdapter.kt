/*
 * Shows goods overviews in a RecyclerView, each cell a GoodsUnwrapView sized to a third of the
 * screen width left after spacing. setItems replaces the whole list, and each bind attaches a
 * listener that posts a wish-goods click event carrying the item's id.
 */
package com.tortefen.android.feature.profile

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.analytics2.ClickMypageWishGoods
import com.tortefen.android.feature.shop.components.GoodsUnwrapView
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class ProfileLikesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<GoodsOverviewContent> = emptyList()

    fun setItems(value: List<GoodsOverviewContent>) {
        items = value
        // Rebinds every row, because no diff against the previous list is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class ProfileLikesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class GoodsClickListener(
        private val content: GoodsOverviewContent?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // When content is null, the posted event carries a null id.
            TrackerHolder.eventTracker.post(ClickMypageWishGoods(content?.id))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Three items per row, after subtracting 32dp and 16dp of spacing from the screen width.
        val goodsWidth = (screenWidth - context.dipToPxInt(32) - context.dipToPxInt(16)) / 3
        return ProfileLikesViewHolder(
            GoodsUnwrapView(parent.context, width = goodsWidth)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull yields null for an out-of-range position instead of throwing, and bind and the
        // listener then receive that null.
        val goodsOverviewContent = items.getOrNull(position)
        (holder.itemView as GoodsUnwrapView).bind(
            goodsOverviewContent,
            "profile_likes",
            GoodsClickListener(goodsOverviewContent)
        )
    }
}
