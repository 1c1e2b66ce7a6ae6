/*
 * Wraps the liked goods list together with a total count.
 */
package com.tortefen.network.model.mypage

/**
 * Defaults to an empty list and a total of 0.
 */
data class LikeProducts(
    val data: List<LikeGoods> = emptyList(),
    val total: Int = 0
)
