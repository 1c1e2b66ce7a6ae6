/*
 * Holds one page of simplified orders with their paging and query info, and builds the relative
 * URL for the next page.
 */
package com.tortefen.network.model.shop.order

class OrderList {

    var paging: OrderPaging? = null
    var query: OrderQuery? = null
    var data: ArrayList<SimplifyOrder> = ArrayList()


    fun nextUrl(): String? {
        // Example: nextOffset "40" and null limit give shop-user/orders?offset=40&limit=20.
        return if (paging?.nextOffset != null) {
            val limit = query?.limit ?: "20"
            "shop-user/orders?offset=${paging!!.nextOffset}&limit=$limit"
        } else {
            null
        }
    }

    class OrderPaging {
        var nextOffset: String? = null
    }

    class OrderQuery {
        var limit: String? = null
        var offset: String? = null
    }

}
