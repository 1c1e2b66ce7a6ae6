/*
 * Pairs the liked style list with the liked products; both default to fresh empty instances.
 */
package com.tortefen.network.model.mypage

import com.tortefen.network.model.StyleList

data class LikeContents(
    val styleList: StyleList = StyleList(),
    val products: LikeProducts = LikeProducts()
)
