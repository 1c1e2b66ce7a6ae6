/*
 * Wraps optional GoodsShippingInformation with a type tag that defaults to the class name.
 */
package com.tortefen.network.model.shop

data class ShippingInformation(
        val __type__: String = "ShippingInformation",
        val data: GoodsShippingInformation? = null)
