/*
 * Extra goods overview entries with a total; the list stays null until set.
 */
package com.tortefen.network.model.content.article

import com.tortefen.network.model.shop.content.GoodsOverviewContent

class MoreGoodsList {
    var total: Int = 0
    var data: ArrayList<GoodsOverviewContent>? = null
}
