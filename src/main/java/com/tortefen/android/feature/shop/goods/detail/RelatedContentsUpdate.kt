/*
 * Sets the related contents in state. When style contents exist, it first overwrites every Styles
 * entry with their total and data, and other entry types pass through unchanged.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.network.model.goods.GoodsRelatedContent
import com.tortefen.network.model.goods.GoodsRelatedContents
import com.tortefen.network.model.mypage.StyleContents

class RelatedContentsUpdate(
    private val styleContents: StyleContents?,
    private val relatedContents: GoodsRelatedContents?,
) : (GoodsDetailState) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState): GoodsDetailState {
        return if (styleContents != null) {
            val contents = relatedContents?.run {
                copy(
                    data = data.map { content ->
                        if (content is GoodsRelatedContent.Styles) {
                            // The total is stored as text, so a total of 12 becomes "12".
                            content.copy(total = styleContents.total.toString(), data = styleContents.data)
                        } else {
                            content
                        }
                    }
                )
            }
            // A null relatedContents leaves goodsRelatedContents null even when style contents are
            // present.
            state.copy(goodsRelatedContents = contents)
        } else {
            state.copy(goodsRelatedContents = relatedContents)
        }
    }
}
