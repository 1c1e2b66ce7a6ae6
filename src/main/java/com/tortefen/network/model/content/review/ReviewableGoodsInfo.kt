/*
 * Converts a reviewable-option response from the web API into app models by splitting it into the
 * goods and its ordered option.
 */
package com.tortefen.network.model.content.review

import android.os.Parcelable
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Reviewable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class ReviewableGoodsInfo(
        val goods: ReviewableGoods,
        val optionInfo: ReviewableOptionInfo
) : Parcelable, Serializable {
    companion object {
        /**
         * Missing picture dimensions fall back to 0. The brand id is turned into a string, and the
         * export time is taken from the order item option rather than from the goods.
         */
        fun from(option: GetReviewableOptions200V1Reviewable): ReviewableGoodsInfo {

            val goods = ReviewableGoods(
                    id = option.goods.id,
                    picture = Picture(
                            id = option.goods.picture.id,
                            originalWidth = option.goods.picture.originalWidth
                                    ?: 0,
                            originalHeight = option.goods.picture.originalHeight
                                    ?: 0
                    ),
                    name = option.goods.name,
                    exportedAt = option.goods.orderItemOption.exportedAt,
                    brand = Brand(
                            id = option.goods.brand.id.toString(),
                            name = option.goods.brand.name
                    )
            )

            // Titles and values are mapped from the same choices list, so both lists share length
            // and order, which optionText relies on to pair them by index.
            val optionInfo = ReviewableOptionInfo(
                    id = option.goods.orderItemOption.id,
                    optionTitles = option.goods.orderItemOption.choices.map { it.title },
                    optionValues = option.goods.orderItemOption.choices.map { it.value }

            )

            return ReviewableGoodsInfo(goods, optionInfo)
        }
    }
}
