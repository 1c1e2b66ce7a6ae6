/*
 * One page of brand items plus paging info and total count.
 */
package com.tortefen.network.model.shop.brand

import com.tortefen.network.model.rest.Paging

class PagingBrandList {
    var data: ArrayList<BrandListItem>? = null
    var paging: Paging? = null
    var total: Int = 0
}
