package com.tortefen.network.model.shoppablelive

/**
 * 쇼커블 라이브 쿠폰 모델
 */
data class CouponResponse(
    val id: String,
    val title: String,
    val subTitle: String,
    val description: String,  // 쿠폰내용
    val displayOffset: Int,
    val downloadable: Boolean,
    val status: String?,          // 발급완료인지 판단
    val type: String?,
    val code: String?
)
