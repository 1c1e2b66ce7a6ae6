/*
 * Mutable holder for related goods, their total, a recommendation type and paging; each field
 * starts null or zero.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.rest.Old_Paging

class RelatedGoodsList {
    var goodsList: ArrayList<Old_Goods>? = null
    var total: Int = 0
    var recommendationType: String? = null
    var paging: Old_Paging? = null
}
