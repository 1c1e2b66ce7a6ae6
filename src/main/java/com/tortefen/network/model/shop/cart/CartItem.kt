/*
 * One cart line: a goods id, its chosen value strings and a quantity.
 */
package com.tortefen.network.model.shop.cart

data class CartItem(
        val goodsId: String,
        val values: List<String>,
        val quantity: Int
)
