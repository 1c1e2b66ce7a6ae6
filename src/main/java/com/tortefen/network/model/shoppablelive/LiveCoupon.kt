package com.tortefen.network.model.shoppablelive

import util.text.defaults.TitleDefaults

data class LiveCoupon(
    val id: String = TitleDefaults.defaultText(),
    val code: String = TitleDefaults.defaultText(),
    val discountRate: String = TitleDefaults.defaultText()
) {
    /**
     * True only when id, code and discountRate all hold non-blank text.
     */
    val isValid: Boolean
        get() = id.isNotBlank() && code.isNotBlank() && discountRate.isNotBlank()
}
