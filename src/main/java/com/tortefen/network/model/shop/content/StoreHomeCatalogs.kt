/*
 * Mutable holder for a list of catalogs plus optional paging data.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.network.model.rest.Paging

class StoreHomeCatalogs {
    var paging: Paging? = null
    var data: List<Catalog> = emptyList()
}
