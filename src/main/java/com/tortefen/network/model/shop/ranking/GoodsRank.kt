/*
 * Pairs a goods overview with its lastIndex value, zero by default.
 */
package com.tortefen.network.model.shop.ranking

import com.tortefen.network.model.shop.content.GoodsOverviewContent

class GoodsRank {

    var goods: GoodsOverviewContent? = null
    var lastIndex: Int = 0

}
