/*
 * Slimmer order view that keeps only the id, order time and provider-grouped items.
 */
package com.tortefen.network.model.shop.order

class SimplifyOrder {
    var id: String? = null
    var orderedAt: String? = null
    var groupedItems: ArrayList<OrderProvider>? = null
}
