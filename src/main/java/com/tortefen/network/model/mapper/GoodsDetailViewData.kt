/*
 * Bundles one goods item with its recommended goods content and related content list; every field
 * starts null until a caller sets it.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shop.content.GoodsRecommenededGoodsContent

class GoodsDetailViewData : BaseViewDataInterface {
    var goods: Goods? = null
    var recommendGoodsList: GoodsRecommenededGoodsContent? = null
    var relatedContentList: ArrayList<BaseContent>? = null
}
