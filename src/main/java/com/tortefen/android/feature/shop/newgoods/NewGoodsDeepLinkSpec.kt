package com.tortefen.android.feature.shop.newgoods

/**
 * The new goods screen's deep link, as AppDeepLinkModule registers it.
 */
object NewGoodsDeepLinkSpec {
    const val PATH = "stsh://new-goods"
}
