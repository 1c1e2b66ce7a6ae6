/*
 * Builds the Epoxy models for the goods tags on an upload. A list of exactly one item gets a
 * single-card model, and any other size gets one multi-card model per item, laid out at
 * componentWidth. Every click callback reports the item's id through the nullable onTagClicked and
 * onRightButtonClicked lambdas. These are read when the click happens, so they can be replaced
 * after models are built. An empty list adds no models.
 */
package com.tortefen.android.feature.upload

import com.airbnb.epoxy.TypedEpoxyController
import com.tortefen.android.R
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.ui.designsystem.card.CardCarouselGoodsTagMultiModel
import com.tortefen.ui.designsystem.card.CardCarouselGoodsTagSingleModel

class GoodsTagController : TypedEpoxyController<List<GoodsOverviewContent>>() {

    var onRightButtonClicked: ((String) -> Unit)? = null

    /**
     * This is read during buildModels, so it must be set before data is supplied; the default 0 is
     * passed unchanged as the multi-card layout width.
     */
    var componentWidth: Int = 0

    var onTagClicked: ((String) -> Unit)? = null

    override fun buildModels(goodsList: List<GoodsOverviewContent>) {
        if (goodsList.size == 1) {
            goodsList.forEach { content ->
                add(
                    CardCarouselGoodsTagSingleModel().apply {
                        // Model ids are built from content.id, so entries need distinct ids to
                        // keep Epoxy model ids unique.
                        id("goods tag multi", content.id)
                        rightButtonResource(R.drawable.icon_cancel_16_line)
                        productThumbnail(content.picture?.getResizedRatioUrl(ImageSize.S_64.pixelSize))
                        brandName(content.brand?.name)
                        productName(content.name)
                        discountRate(content.discountRate)
                        // A null price gives an empty string; otherwise the price is converted
                        // with toIntOrZero, grouped with commas and given the suffix shown.
                        finalPrice(content.price?.let { "${IntegerUtils.formatWithCommas(it.toIntOrZero())}원" }.orEmpty())
                        rightButtonVisibility(true)
                        onClickTag {
                            onTagClicked?.invoke(content.id)
                        }
                        onRightButtonClick {
                            onRightButtonClicked?.invoke(content.id)
                        }
                    }
                )
            }
        } else {
            goodsList.forEach { content ->
                add(
                    CardCarouselGoodsTagMultiModel().apply {
                        id("goods tag multi", content.id)
                        setLayoutWidth(componentWidth)
                        setThumbnailResource(R.drawable.icon_cancel_16_line)
                        setGoodsThumbnail(content.picture?.getResizedRatioUrl(ImageSize.S_64.pixelSize))
                        setBrandFollower(content.brand?.name)
                        setBrandName(content.name)
                        setDiscountRate(content.discountRate)
                        setFinalPrice(content.price?.let { "${IntegerUtils.formatWithCommas(it.toIntOrZero())}원" }.orEmpty())
                        setCouponPriceGuideVisible(true)
                        // In the multi card, the status-change listener carries the tag click and
                        // the card click carries the right-button action, matching onClickTag and
                        // onRightButtonClick in the single card.
                        setOnStatusChangedListener {
                            onTagClicked?.invoke(content.id)
                        }
                        setOnClickListener {
                            onRightButtonClicked?.invoke(content.id)
                        }
                    }
                )
            }
        }
    }
}
