/*
 * A horizontal LinearLayout that inflates its card layout into itself and fills its Card3GridGoods
 * children from goodsList. Callers set displayType, goodsList and onClickGoods and then call
 * bindGoods, because setting the properties alone changes nothing on screen. bindGoods pairs the
 * n-th card child with the n-th goods item, hides cards that have none, and picks a brand-only or
 * a brand-and-name title from displayType. Click listeners read onClickGoods from the container
 * when tapped, so assigning it after bindGoods still takes effect.
 */
package com.tortefen.ui.designsystem.container

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.core.shop.summary.getIdealDiscountRate
import app.core.shop.summary.getIdealPrice
import app.ui.binding.GridGoodsContainerBinding
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.ui.designsystem.card.Card3GridGoods

class Container3GridGoods @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * It is read only inside bindGoods, so a change shows after the next bindGoods call.
     */
    var displayType: DisplayType = DisplayType.SINGLE_TEXT_WITH_PRICE

    var goodsList: List<GoodsOverviewContent> = listOf()
        set(value) {
            // only the first three goods are shown
            field = value.take(3)
        }

    var onClickGoods: ((goodsId: String) -> Unit)? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {
            // The layout is inflated into this view, and bindGoods later finds the cards among its
            // direct children.
            GridGoodsContainerBinding.inflate(this, this@Container3GridGoods)
        }
        orientation = HORIZONTAL
    }

    fun setPadding(rect: Rect?) {
        setPaddingRect(rect)
    }

    fun bindGoods() {
        // Only direct children that are Card3GridGoods are counted, in layout order. Other
        // children are skipped and take no index.
        children.filterIsInstance(Card3GridGoods::class.java).forEachIndexed { index, goods ->
            val goodsInfo = goodsList.getOrNull(index)
            when (goodsInfo) {
                null -> {
                    goods.setInvisible()
                }
                else -> {
                    goods.setVisible()
                    goods.setGoodsThumbnailUrl(goodsInfo.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                    goods.setGoodsTitle(when (displayType) {
                        // In brand-only mode brand must be non-null, because the !! throws a
                        // NullPointerException otherwise.
                        DisplayType.SINGLE_TEXT_WITH_PRICE -> Card3GridGoods.GoodsTitle.Brand(
                            brandName = goodsInfo.brand!!.name
                        )
                        // This mode needs both brand and name to be non-null.
                        DisplayType.TWO_TEXT_WITH_PRICE -> Card3GridGoods.GoodsTitle.BrandAndGoods(
                            brandName = goodsInfo.brand!!.name,
                            goodsName = goodsInfo.name!!
                        )
                    })
                    goods.setCouponPriceGuideVisible(goodsInfo.lowestGoodsCouponInfo != null)
                    goods.setDiscountRate(getIdealDiscountRate(goodsInfo))
                    goods.setFinalPrice("${getIdealPrice(goodsInfo)}원")
                    goods.setOnClick(GoodsClickListener(goodsInfo, this))
                }
            }
        }
    }

    /**
     * It keeps the container instead of the callback, so the current onClickGoods is looked up at
     * tap time.
     */
    private class GoodsClickListener(
        private val content: GoodsOverviewContent,
        private val container: Container3GridGoods
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            container.onClickGoods?.invoke(content.id)
        }
    }

    enum class DisplayType {
        SINGLE_TEXT_WITH_PRICE,
        TWO_TEXT_WITH_PRICE
    }
}
