/*
 * Holds a list of cart items in a single data field.
 */
package com.tortefen.network.model.shop.cart

data class Cart(
        val data: List<CartItem>
)
