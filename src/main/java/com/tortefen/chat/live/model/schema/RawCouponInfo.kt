/*
 * Maps a coupon section with two labels and a list of raw coupon maps, delegating each list entry
 * to RawCoupon.map.
 */
package com.tortefen.chat.live.model.schema

/**
 * 내려받은 Raw한 Data를 객체로 매핑해주기 위한 class
 */
data class RawCouponInfo(
    val labelTitle: String,
    val labelSubTitle: String,
    val data: List<RawCoupon>
) {
    companion object {
        fun map(map: Map<String, Any>?): RawCouponInfo? {
            if (map == null) {
                return null
            }

            val labelTitle = (map["labelTitle"] as? String)
            val labelSubTitle = (map["labelSubTitle"] as? String)
            val data = (map["data"] as? List<*>)
            // A missing or blank label, or a missing or empty list, rejects the whole section.
            if (labelTitle.isNullOrBlank() || labelSubTitle.isNullOrBlank() || data.isNullOrEmpty()) {
                return null
            }
            // mapNotNull drops entries that are not maps or that fail RawCoupon.map, so data can
            // end up empty: a list of one map lacking id yields an empty data list.
            return RawCouponInfo(
                labelTitle = labelTitle,
                labelSubTitle = labelSubTitle,
                data = data.mapNotNull { RawCoupon.map(it as? Map<String, Any>) }
            )
        }
    }
}
