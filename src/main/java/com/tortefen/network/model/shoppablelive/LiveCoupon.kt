/*
 * Live coupon with an id, a code and a discount rate text.
 */
package com.tortefen.network.model.shoppablelive

import com.tortefen.common.IdUtils

data class LiveCoupon(
    val id: String = IdUtils.empty(),
    val code: String = IdUtils.empty(),
    val discountRate: String = IdUtils.empty()
) {
    /**
     * Requires every field to hold non-whitespace text.
     */
    val isValid: Boolean
        get() = id.isNotBlank() && code.isNotBlank() && discountRate.isNotBlank()
}
