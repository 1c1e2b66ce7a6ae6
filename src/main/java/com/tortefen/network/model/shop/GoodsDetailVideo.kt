/*
 * Describes one video; when no aspect values are given, it defaults to width 16 by height 9.
 */
package com.tortefen.network.model.shop

data class GoodsDetailVideo(
    val aspectRatioHeight: Float = 9f,
    val aspectRatioWidth: Float = 16f,
    val type: String? = null,
    val url: String? = null,
    val videoId: String? = null
)
