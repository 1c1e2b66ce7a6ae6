/*
 * Carries a single integer count, with no default or parcelling.
 */
package com.tortefen.network.model.shop.cart

data class CartCount(
        val count: Int
)
