/*
 * Holds like state and counts; SerializedName fixes the JSON keys Gson reads, even if the
 * properties are renamed.
 */
package com.tortefen.network.model.shop

import com.google.gson.annotations.SerializedName

data class GoodsReactions(
    @SerializedName("isLikedGoods")
    val isLikedGoods: Boolean,
    @SerializedName("likeCount")
    val likeCount: Int,
    @SerializedName("reviewsCount")
    val reviewsCount: Int
)
