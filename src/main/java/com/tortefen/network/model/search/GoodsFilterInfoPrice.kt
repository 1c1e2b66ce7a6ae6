/*
 * Holds a price filter's total plus its min, max and interval, each defaulting to 0.
 */
package com.tortefen.network.model.search

data class GoodsFilterInfoPrice(
    val total: Int = 0,
    val price: Price = Price()
) {
    data class Price(
        val min: Int = 0,
        val max: Int = 0,
        val interval: Int = 0
    )
}
