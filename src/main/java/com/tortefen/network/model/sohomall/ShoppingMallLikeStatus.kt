/*
 * Two mutable like flags, for a shopping mall and for a product in it, both starting false.
 */
package com.tortefen.network.model.sohomall

data class ShoppingMallLikeStatus(
        var isShoppingMallLike: Boolean = false,
        var isShoppingMallProductLike: Boolean = false
)
