/*
 * A horizontal row built in code: a 48dp picture, then a weighted column holding the brand, a
 * one-line name and the price. bind fills the row and replaces the click listener, so a reused
 * view opens the goods it was last bound to. A tap opens the goods detail, naming the style it
 * came from, and then logs one of two click events.
 */
package com.tortefen.android.feature.feed.components.parts

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickGoodsButton
import com.tortefen.android.analytics2.ClickReviewGoodsButton
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.oldgoods.Old_Goods

/**
 * One goods tagged on a style: its picture, brand, name and price in a row. A tap opens the goods
 * and logs the review-goods event for a review style, the goods-button event for any other.
 */
class GoodsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val pictureView = GlideImageView(context)
    private val brandView = TextView(context)
    private val nameView = TextView(context)
    private val priceView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The picture is a 48dp square, and bind asks for the image at that same pixel size.
        val pictureSize = dipIntToPixels(48)
        addView(pictureView, LayoutParams(pictureSize, pictureSize))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(dipIntToPixels(10), 0, 0, 0)
            addView(brandView)
            addView(nameView)
            addView(priceView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        TextViewCompat.setTextAppearance(brandView, R.style.Caption1Gray500)
        TextViewCompat.setTextAppearance(nameView, R.style.Caption1Gray800)
        TextViewCompat.setTextAppearance(priceView, R.style.Body2BoldGray800)
        nameView.maxLines = 1
    }

    fun bind(goods: Old_Goods, styleId: String?, authorId: Int?, relatedCollectionId: String?, isReview: Boolean, currentScreen: String?) {
        pictureView.load(goods.picture?.getResizeImageUrl(dipIntToPixels(48), dipIntToPixels(48)))
        brandView.text = goods.brand?.name
        nameView.text = goods.name
        priceView.text = goods.price
        setOnClickListener {
            // Goods without an id can't be opened, so the tap neither opens anything nor logs an
            // event.
            val goodsId = goods.id ?: return@setOnClickListener
            GoodsDetailActivity.launch(context, goodsId, currentScreen, previousStyleId = styleId)
            // The review event carries the screen, goods and style; the other event also carries
            // the related collection and the author id.
            TrackerHolder.eventTracker.track(
                if (isReview) {
                    ClickReviewGoodsButton(referrer = currentScreen, goodsId = goodsId, styleId = styleId)
                } else {
                    ClickGoodsButton(referrer = currentScreen, styleId = styleId, goodsID = goodsId, collectionID = relatedCollectionId, userID = authorId)
                }
            )
        }
    }
}
