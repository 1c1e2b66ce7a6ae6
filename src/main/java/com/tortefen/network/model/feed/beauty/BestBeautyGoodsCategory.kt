/*
 * Names a best beauty goods category by an integer id and a display name.
 */
package com.tortefen.network.model.feed.beauty

data class BestBeautyGoodsCategory(val id: Int, val displayName: String)
