/*
 * A Payload of brand names plus brand and product totals, each defaulting to zero.
 */
package com.tortefen.network.model.shop

import com.tortefen.network.model.Payload

data class NewArrivals(
        val brandNames: List<String> = emptyList(),
        val brandTotal: Int = 0,
        val productTotal: Int = 0
) : Payload
