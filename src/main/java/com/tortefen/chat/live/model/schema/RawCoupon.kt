/*
 * Converts one untyped key-value map into a RawCoupon, or returns null when the map is absent or
 * malformed. Every field except status, code and downloadable must be present with the expected
 * type.
 */
package com.tortefen.chat.live.model.schema

/**
 * 내려받은 Raw한 Data를 객체로 매핑해주기 위한 class
 */
data class RawCoupon(
    val id: String,
    val livetvId: String,

    val type: String,
    val title: String,
    val subTitle: String,
    val description: String,

    val displayOffset: Int,
    val downloadable: Boolean,

    val status: String?,
    val code: String?,
) {
    companion object {
        fun map(map: Map<String, Any>?): RawCoupon? {
            if (map == null) {
                return null
            }
            // Each required key ends the whole call with null as soon as it is missing or holds
            // another type, so one bad field drops the coupon.
            val id = map["id"] as? String ?: return null
            val type = map["type"] as? String ?: return null
            val livetvId = map["livetvId"] as? String ?: return null
            val title = map["title"] as? String ?: return null
            val subTitle = map["subTitle"] as? String ?: return null
            val description = map["description"] as? String ?: return null
            // displayOffset is accepted only as a Long, so an Int or Double value yields null.
            // toInt keeps the low 32 bits, so 4294967297L becomes 1.
            val displayOffset = (map["displayOffset"] as? Long)?.toInt() ?: return null
            // A missing or non-boolean downloadable key leaves the coupon downloadable.
            val downloadable = map["downloadable"] as? Boolean ?: true
            // status and code stay null when missing or not strings, without rejecting the coupon.
            val status = (map["status"] as? String)
            val code = (map["code"] as? String)

            return RawCoupon(
                id = id,
                livetvId = livetvId,
                type = type,
                title = title,
                subTitle = subTitle,
                description = description,
                displayOffset = displayOffset,
                downloadable = downloadable,
                code = code,
                status = status
            )
        }
    }
}
