/*
 * Recommended goods component: an optional action button and title above a list of goods
 * overviews, with paging data, a recommend type and a text total.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.rest.Old_Paging
import com.tortefen.network.model.shop.ActionButton
import java.util.ArrayList

/**
 * 추천상품 리스트 (component "__type__": "CFRecommenededGoods")
 */
class GoodsRecommenededGoodsContent : BaseContent {
    /**
     * Type tag is set at construction but stays writable.
     */
    override var __type__: String = "CFRecommenededGoods"
    var button : ActionButton? = null
    var title : String? = null
    var paging: Old_Paging? = null
    var data: ArrayList<GoodsOverviewContent>? = null
    var recommendType : String? = null
    var total : String? = null
}
