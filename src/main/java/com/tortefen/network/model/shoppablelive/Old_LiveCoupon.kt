/*
 * Holds a coupon's id, code and discount rate as strings.
 */
package com.tortefen.network.model.shoppablelive

import com.tortefen.common.IdUtils

data class Old_LiveCoupon(
    val id: String = IdUtils.empty(),
    val code: String = IdUtils.empty(),
    val discountRate: String = IdUtils.empty()
) {

    /**
     * False if any one field is empty or whitespace only.
     */
    fun isValid(): Boolean {
        return id.isNotBlank() && code.isNotBlank() && discountRate.isNotBlank()
    }
}
