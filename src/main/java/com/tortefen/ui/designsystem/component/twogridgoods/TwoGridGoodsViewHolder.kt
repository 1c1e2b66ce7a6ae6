/*
 * Binds up to four goods into the four fixed card views of one RecyclerView row. bindCards walks
 * the cards by position and pairs each with the goods item at the same index and with that item's
 * reactions, looked up by goods id. It passes each pair to bindCard, and hides cards with no
 * matching item. bindCard fills the thumbnail, title, ranking badge, prices, counts and padding.
 * It also attaches listener objects that capture the item, so a tap reports that item's id to the
 * callbacks given.
 */
package com.tortefen.ui.designsystem.component.twogridgoods

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.shop.summary.getIdealDiscountRate
import app.core.shop.summary.getIdealPrice
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.TwoGoodsGrid as TwoGridGoods
import com.tortefen.common.empty
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.ui.designsystem.card.Card2GridGoods

/**
 * The default binding is inflated with attachToParent false because RecyclerView attaches item
 * views itself.
 */
class TwoGridGoodsViewHolder(
    parent: ViewGroup,
    binding: TwoGridGoods = TwoGridGoods.inflate(
        parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * List order maps index 0..3 to the first..fourth card, and that index drives the ranking
     * badge number and the bottom padding.
     */
    private val goodsCards = listOf(
        binding.firstGoods,
        binding.secondGoods,
        binding.thirdGoods,
        binding.fourthGoods
    )

    fun bindCards(
        goods: List<GoodsOverviewContent>,
        reactions: Map<String, TwoGridGoodsData.Reactions>,
        isRanking: Boolean,
        onLikeClick: ((goodsId: String) -> Unit)?,
        onGoodsClick: ((goodsId: String) -> Unit)?
    ) {
        // Items past the fourth are ignored, and getOrNull returns null for missing positions, so
        // a list shorter than four hides the trailing cards instead of throwing.
        goodsCards.forEachIndexed { index, card ->
            val content = goods.getOrNull(index)
            if (content != null) {
                // The reaction is null when the map has no entry for this id, and bindCard then
                // shows zero counts and not-liked.
                bindCard(
                    goods = card,
                    content = content,
                    reaction = reactions[content.id],
                    index = index,
                    isRanking = isRanking,
                    onLikeClick = onLikeClick,
                    onGoodsClick = onGoodsClick
                )
                // Visibility is reset on every bind because a recycled holder may still have this
                // card hidden from an earlier, shorter list.
                card.setVisible()
            } else {
                card.setInvisible()
            }
        }
    }

    private fun bindCard(
        goods: Card2GridGoods,
        content: GoodsOverviewContent,
        reaction: TwoGridGoodsData.Reactions?,
        index: Int,
        isRanking: Boolean,
        onLikeClick: ((goodsId: String) -> Unit)?,
        onGoodsClick: ((goodsId: String) -> Unit)?
    ) {
        with(goods) {
            setGoodsThumbnail(content.picture?.getResizeUrl(ImageSize.S_200.pixelSize))
            setThumbnailRatio("1:1")

            // A null brand or goods name is shown as empty() rather than skipped.
            setGoodsTitle(Card2GridGoods.GoodsTitle(
                brandName = content.brand?.name ?: empty(),
                goodsName = content.name ?: empty()
            ))

            // Ranking numbers are 1-based, so the card at index 0 shows "1" and index 3 shows "4".
            // Outside ranking mode the badge gets null.
            setBadge(if (isRanking) (index + 1).toString() else null)
            setBadgeTextAppearance(StyleResourceIds.S12BoldWhite)
            setBadgeBackgroundColor(ColorIds.gray_100)

            setCouponPriceGuideVisible(content.lowestGoodsCouponInfo != null)
            setDiscountRate(getIdealDiscountRate(content))
            // The price text is whatever getIdealPrice returns, rendered by string template and
            // followed by 원.
            setFinalPrice("${getIdealPrice(content)}원")

            setLabelTextAppearance(StyleResourceIds.S11RegularWhite)
            setLabelBackground(DrawableIds.rounded_rect_2_gray_100)

            setLikeCount(reaction?.likeCount ?: 0)
            setReviewCount(reaction?.reviewsCount ?: 0)
            setLiked(reaction?.isLiked ?: false)
            // A fresh listener is built on every bind so a recycled card reports the id of the
            // item it now shows. A null callback makes the tap do nothing.
            setOnLikeClick(LikeClickListener(onLikeClick, content))
            setOnClick(GoodsClickListener(onGoodsClick, content))

            // the third and fourth cards get no bottom padding
            setPadding(
                dipIntToPixels(6),
                0,
                dipIntToPixels(6),
                if (index >= 2 && index <= 3) {
                    0
                } else {
                    // Example: index 1 gets dipIntToPixels(12) at the bottom and index 2 gets 0,
                    // while every card gets 6dp on both sides.
                    dipIntToPixels(12)
                }
            )
        }
    }

    /**
     * Holds a nullable callback and invokes it with a safe call, so a tap with no callback is
     * silently dropped.
     */
    private class LikeClickListener(
        private val onLikeClick: ((goodsId: String) -> Unit)?,
        private val content: GoodsOverviewContent
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            onLikeClick?.invoke(content.id)
        }
    }

    private class GoodsClickListener(
        private val onGoodsClick: ((goodsId: String) -> Unit)?,
        private val content: GoodsOverviewContent
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            onGoodsClick?.invoke(content.id)
        }
    }

}
