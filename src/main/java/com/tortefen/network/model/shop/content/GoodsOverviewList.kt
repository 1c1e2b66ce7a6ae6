/*
 * Holds a page of goods overviews with paging data and a total kept as text.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.network.model.rest.Old_Paging
import java.util.ArrayList

/**
 * 상품 요약 정보(GoodsOverviewContent) 리스트
 */
class GoodsOverviewList {
    var goodsList : ArrayList<GoodsOverviewContent>? = null
    var data : ArrayList<GoodsOverviewContent>? = null
    var paging: Old_Paging? = null
    var total : String? = null
}
