/*
 * Mutable serializable payload grouping a goods list with its total, title and type; total
 * defaults to 0 and data to null.
 */
package com.tortefen.network.model.content.style

import com.tortefen.network.model.Payload
import com.tortefen.network.model.shop.content.GoodsOverviewContent

import java.io.Serializable
import java.util.ArrayList

/**
 * 스타일 연관 상품 리스트
 */
class RelatedStyleGoodsList : Serializable, Payload {
    var total: Int = 0
    var title: String? = null
    var type: String? = null
    /**
     * Nothing here keeps total equal to this list's size.
     */
    var data: ArrayList<GoodsOverviewContent>? = null
}
