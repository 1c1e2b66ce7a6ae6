/*
 * Builds a horizontal strip of goods cards from a list given at construction, one card per entry
 * in list order. Each card shows a square image two fifths of the screen wide, the brand, name and
 * price, an optional struck-through original price and an optional discount badge. Tapping a
 * card's image opens the goods detail screen, posts a ProductViewEvent2 and then passes the click
 * on to the optional itemClickListener.
 */
package com.tortefen.android.feature.shop.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.common.util.DisplayUtil
import com.tortefen.android.event.ProductViewEvent2
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.util.PriceFormatter
import com.tortefen.android.widget.button.StrikeThroughTextView
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.mapper.GoodsOverviewViewData
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import app.event.bus.EventBus
import org.jetbrains.anko.dip

class HorizontalGoodsLinearContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    goodsList: ArrayList<GoodsOverviewContent>? = null,
    private val itemClickListener: View.OnClickListener? = null,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var itemSize: Int = 0

    internal class GoodsItemClickListener(
        private val data: GoodsOverviewViewData,
        private val container: HorizontalGoodsLinearContainer,
        private val index: Int,
        private val count: Int,
        private val content: GoodsOverviewContent?,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Navigation, the event and the forwarded click all need a non-blank id; without one,
            // the tap does nothing.
            if (!data.id.isNullOrBlank()) {
                GoodsDetailActivity.launch(container.context, data.id!!, previousScreen = "goods_detail")

                EventBus.getInstance().post(ProductViewEvent2(data.id))

                container.itemClickListener?.onClick(v)
            }
        }
    }

    init {
        // Integer division runs first: a 1080px-wide screen gives 1080 / 5 * 2 = 432px, and a
        // 1081px screen also gives 432px. This must be set before the loop below, because
        // createItemView reads it.
        itemSize = DisplayUtil.getScreenWidth(context) / 5 * 2
        // The count includes null entries, which still take an index and become empty placeholder
        // views.
        val count = goodsList?.size ?: 0
        goodsList?.forEachIndexed { index, content ->
            this.addView(createItemView(index, content, count))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createItemView(index: Int, content: GoodsOverviewContent?, count: Int): View {
        // A null entry becomes an empty View, so child positions stay aligned with list indexes
        // and count.
        if (content == null) return View(context)

        // Passing this as the parent without attaching gives the card LayoutParams built for this
        // LinearLayout; the loop in init attaches it with addView.
        val itemView = LayoutInflater.from(context).inflate(R.layout.related_goods_item, this, false)

        // margin 설정.
        val contentLayout = itemView.findViewById<View>(R.id.contentLayout)
        // Only the outer cards get a 12dp edge margin. When count is 1, the index-0 branch matches
        // first, so a single card gets only the left margin. The cast requires contentLayout's
        // parent in the layout to be a FrameLayout.
        when (index) {
            0 -> (contentLayout.layoutParams as FrameLayout.LayoutParams).leftMargin = contentLayout.dip(12)
            (count - 1) -> (contentLayout.layoutParams as FrameLayout.LayoutParams).rightMargin = contentLayout.dip(12)
        }

        val viewData = GoodsOverviewViewData.convertFromGoodsOverview(content)

        // item image
        val goodsImage = itemView.findViewById<PicassoImageView>(R.id.goodsImage)
        // Width and height both use itemSize, which keeps the image square.
        goodsImage.layoutParams.width = itemSize
        goodsImage.layoutParams.height = itemSize
        goodsImage.setImageUrlWithOptions(viewData.picture?.getResizedRatioUrl(320, 320), 2, goodsImage.dip(6), 0, true, false, false)
        // Only the image takes the click, not the whole card.
        goodsImage.setOnClickListener(GoodsItemClickListener(viewData, this, index, count, content))

        // 브랜드명.
        itemView.findViewById<TextView>(R.id.goodsBrand).text = viewData.brand?.name

        // 상품명.
        itemView.findViewById<TextView>(R.id.goodsName).text = viewData.name

        // 가격.
        itemView.findViewById<TextView>(R.id.price).text = PriceFormatter.formatPrice((viewData.price ?: "0").toInt())

        // 원래 가격.
        val priceOriginalView = itemView.findViewById<StrikeThroughTextView>(R.id.priceOriginal)
        if (viewData.isShowOriginalPrice) {
            // A null value becomes 0. As with the current price above, the string must parse as an
            // integer, or toInt throws.
            priceOriginalView.text = PriceFormatter.formatPrice((viewData.priceOriginal ?: "0").toInt())
            priceOriginalView.visibility = VISIBLE
        } else {
            priceOriginalView.visibility = GONE
        }

        // 할인 %.
        val discountRateView = itemView.findViewById<TextView>(R.id.discountRate)
        val discountRate = viewData.discountRate
        // Both a missing rate and the literal "0" hide the badge. Otherwise a rate of "15" shows
        // as "15%" above "OFF" on two lines.
        if (discountRate.isNullOrEmpty() || "0" == discountRate) {
            discountRateView.visibility = GONE
        } else {
            discountRateView.visibility = VISIBLE
            discountRateView.text = "$discountRate%" + "\n" + "OFF"
        }

        return itemView
    }
}
