/*
 * Holds shipping details for a goods id; the non-null strings default to IdUtils.empty(), while
 * additional information and policy text may be null.
 */
package com.tortefen.network.model.shop

import com.tortefen.common.IdUtils

data class GoodsShippingInformation(
    val expectedExportDate: String = IdUtils.empty(),
    val goodsId: String = IdUtils.empty(),
    val shippingPolicy: String = IdUtils.empty(),
    val additionalInformation: String? = null,
    val shippingPolicyText: String? = null,
    val shippingCost: String = IdUtils.empty()
)
