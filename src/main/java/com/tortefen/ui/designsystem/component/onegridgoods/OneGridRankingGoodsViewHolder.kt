/*
 * Shows one pager page with up to five ranked goods rows. Bind walks the five fixed rows, fills
 * each row that has a matching item and hides the rest. Each filled row gets a thumbnail, rank,
 * brand, name, discount, price and a click that reports the goods id.
 */
package com.tortefen.ui.designsystem.component.onegridgoods

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.shop.summary.getIdealDiscountRate
import app.ui.binding.ViewOneGridRankingGoodsBinding
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.ui.designsystem.list.leftgoods.ListH72LeftGoods

class OneGridRankingGoodsViewHolder(
    parent: ViewGroup,
    private val binding: ViewOneGridRankingGoodsBinding = ViewOneGridRankingGoodsBinding.inflate(
        parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    private val itemSpacing = parent.dipIntToPixels(4)
    private val rankingGoodsViews: List<ListH72LeftGoods> = listOf(
        binding.rank1Goods,
        binding.rank2Goods,
        binding.rank3Goods,
        binding.rank4Goods,
        binding.rank5Goods
    )

    /**
     * Goods beyond the fifth are ignored; three goods fill rows 1 to 3 and hide rows 4 and 5.
     */
    fun bind(goods: List<GoodsOverviewContent>, onGoodsClick: ((String) -> Unit)?) {
        rankingGoodsViews.forEachIndexed { index, goodsView ->
            goods.getOrNull(index)?.let {
                goodsView.bindGoods(it, index, onGoodsClick)
                goodsView.setVisible()
            } ?: goodsView.setGone()
        }
    }

    private fun ListH72LeftGoods.bindGoods(goods: GoodsOverviewContent, index: Int, onGoodsClick: ((String) -> Unit)?) {
        setThumbnail(goods.picture?.getResizeUrl(ImageSize.S_200.pixelSize))
        // Rank is the zero-based row index plus one.
        setRanking(index + 1)
        setBrandName(goods.brand?.name)
        setGoodsName(goods.name)
        setDiscountRate(goods.getIdealDiscountRate())
        (goods.lowestGoodsCouponInfo?.couponPrice?.toString() ?: goods.price).let {
            setPrice(it)
        }
        // The listener is replaced on every bind, so a recycled row reports the goods it currently
        // shows.
        setOnClickListener { onGoodsClick?.invoke(goods.id) }
    }
}
