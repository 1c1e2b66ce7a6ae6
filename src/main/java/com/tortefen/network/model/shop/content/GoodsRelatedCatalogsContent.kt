/*
 * Related catalogs component: a titled list of catalogs with a recommend type and a total kept as
 * text.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.network.model.BaseContent
import java.util.ArrayList

/**
 * 상품 관련 카탈로그 리스트 (component "__type__": "GoodsRelatedCatalogs")
 */
class GoodsRelatedCatalogsContent : BaseContent {
    override var __type__: String = "GoodsRelatedCatalogs"
    var title : String? = null
    var data : ArrayList<Catalog>? = null
    var recommendType : String? = null
    var total : String? = null
}
