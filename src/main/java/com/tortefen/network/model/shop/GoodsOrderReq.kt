/*
 * An order request: a goods id plus options, each with its chosen values and a quantity.
 */
package com.tortefen.network.model.shop

data class GoodsOrderReq(
    val goodsId: String,
    val options: List<Option>
) {
    data class Option(
        val values: List<String>,
        val quantity: Int
    )
}
