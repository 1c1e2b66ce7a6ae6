/*
 * Shows one daily-deal product card with image, brand, name and price, and overlays a sold-out
 * message when the product's status calls for it. The constructor gives the view its own layout
 * params with the requested width and a 20dp bottom margin. init wires a click that opens goods
 * detail and posts a click event, using the productId saved by bind. bind chooses between a gray
 * placeholder and a resized picture URL, then shows or hides the sold-out group, so imageLoader
 * must be set before bind.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.common.extension.formatNumber
import com.tortefen.android.common.extension.resolveColor
import com.tortefen.android.common.extension.resolveDrawable
import com.tortefen.android.common.extension.setPriceText
import com.tortefen.android.event.DailyDealClickedEvent
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus
import org.jetbrains.anko.dip
import app.event.bus.EventBus

class StoreHomeDailyDealItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var imageLoader: ImageLoader

    private var productId: String? = null
    /**
     * Passed as both width and height to getResizeUrl, so the requested picture is square.
     */
    private val imageSize = 320
    private val cornerRadius = context.dip(8)
    private val strokeWidth = context.dip(1)
    private val statusTextSize = context.dip(24)
    private val subTextSize = context.dip(14)
    private val imageView: AppCompatImageView
    private val brandNameView: AppCompatTextView
    private val productNameView: AppCompatTextView
    private val priceView: AppCompatTextView
    private val soldOutBackgroundView: AppCompatImageView
    private val soldOutTextView: AppCompatTextView
    private val soldOutGroup: Group

    init {
        inflate(getContext(), R.layout.item_store_home_daily_deal, this)

        imageView = findViewById(ViewIds.iv_product_image)
        brandNameView = findViewById(ViewIds.tv_brand_name)
        productNameView = findViewById(ViewIds.tv_product_name)
        priceView = findViewById(ViewIds.tv_price)
        soldOutBackgroundView = findViewById(ViewIds.iv_sold_out_bg)
        soldOutTextView = findViewById(ViewIds.tv_sold_out_text)
        soldOutGroup = findViewById(ViewIds.g_sold_out)

        // These params carry the 20dp bottom margin; a parent that replaces them drops that
        // margin.
        layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT).apply {
            this.bottomMargin = this@StoreHomeDailyDealItemView.context.dip(20)
        }
        isClickable = true
        isFocusable = true
        setOnClickListener {
            // Taps before bind, or on a product whose id is null, do nothing.
            productId?.let { productId ->
                GoodsDetailActivity.launch(context, productId,
                        "store_home", "store_home_daily_deal")
                EventBus.getInstance().post(DailyDealClickedEvent(productId))
            }
        }
    }

    fun bind(product: GoodsOverviewContent) {
        productId = product.id

        // The plain let still runs when picture is null, so a missing picture and a blank URL both
        // end up with the gray placeholder, loaded without a stroke.
        product.picture?.getResizeUrl(imageSize, imageSize).let { url ->
            if (url.isNullOrBlank()) {
                resolveDrawable(R.color.gray200)?.let {
                    imageLoader.load(it, imageView, cornerRadius)
                }
            } else {
                imageLoader.load(url, imageView, cornerRadius,
                        strokeWidth, resolveColor(R.color.gray900_alpha_5))
            }
        }

        // On a repeat bind with a different product, the else branch hides the group; without it,
        // an earlier sold-out overlay would stay visible.
        if (GoodsStatus.isTemporarilySoldOut(product.status)) {
            ContextCompat.getDrawable(context, R.color.gray900_alpha_50)?.let {
                imageLoader.load(it, soldOutBackgroundView, cornerRadius)
            }
            // Two pieces are appended, each with a span over only its own characters: the status
            // message sized from 24dp and the fixed trailing text sized from 14dp, both converted
            // to pixels.
            val soldOutText = SpannableStringBuilder()
            GoodsStatus.getStatusMessage(product.status).run {
                soldOutText.append(SpannableString(this).apply {
                    setSpan(AbsoluteSizeSpan(statusTextSize), 0, this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            }
            // 22 is the full length of the text below
            soldOutText.append(SpannableString("\n오늘 밤 12시\n다른 상품으로 만나요!").apply {
                // The end index is a literal, so editing the text means changing it too, because
                // an end past the text's length makes setSpan throw.
                setSpan(AbsoluteSizeSpan(subTextSize), 0, 22,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            soldOutTextView.text = soldOutText
            soldOutGroup.visibility = View.VISIBLE
        } else {
            soldOutGroup.visibility = View.GONE
        }

        // A null brand clears the text instead of keeping the previous product's brand.
        brandNameView.text = product.brand?.name
        productNameView.text = product.name
        priceView.setPriceText(formatNumber(product.discountRate),
                formatNumber(product.price))
    }
}
