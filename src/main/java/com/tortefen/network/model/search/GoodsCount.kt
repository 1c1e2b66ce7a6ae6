/*
 * Holds a total count of goods, which defaults to 0.
 */
package com.tortefen.network.model.search

data class GoodsCount(
    val total: Int = 0
)
