package com.tortefen.network.model.shoppablelive

/**
 * 쇼커블 라이브 쿠폰 모델
 */
data class CouponInfoResponse(
    val labelTitle: String,
    val labelSubTitle: String,
    val data: List<CouponResponse>
)
