/*
 * Wraps a nullable list of Cart entries in one data field.
 */
package com.tortefen.network.model.shop.cart

import com.google.gson.annotations.Expose

class CartList() {

    @Expose
    var data: ArrayList<Cart>? = null
}
