/*
 * Wraps a list of video entries; a missing list defaults to an empty one.
 */
package com.tortefen.network.model.shop

data class GoodsDetailVideos(
    val videoInfoList: List<GoodsDetailVideo> = emptyList()
)
