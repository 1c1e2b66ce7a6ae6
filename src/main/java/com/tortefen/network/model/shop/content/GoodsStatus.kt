/*
 * Maps raw goods status strings to sold-out checks and display messages, matching each enum's
 * value exactly.
 */
package com.tortefen.network.model.shop.content

import java.io.Serializable

enum class GoodsStatus(val value : String) : Serializable {
    NORMAL("normal"),
    PURCHASING("purchasing"), // 일시품절
    RUN_OUT("runout"), // 일시품절
    UNSOLD("unsold"); // 판매중지

    companion object {
        /**
         * Checks full sold-out first: "unsold" gives 판매종료, "purchasing" or "runout" gives 일시품절,
         * and "normal", null or any other string gives null.
         */
        fun getSoldOutMessage(status : String?) : String? {
            return when {
                isSoldOut(status) -> "판매종료"
                isTemporarilySoldOut(status) -> "일시품절"
                else -> null
            }
        }

        fun isSoldOut(status : String?) : Boolean =
            listOf(UNSOLD.value).contains(status)
        fun isTemporarilySoldOut(status : String?) : Boolean =
            listOf(PURCHASING.value, RUN_OUT.value).contains(status)

    }
}
