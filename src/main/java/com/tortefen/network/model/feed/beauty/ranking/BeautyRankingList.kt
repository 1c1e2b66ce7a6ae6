/*
 * Groups BeautyRanking topics under a title and a terms URL.
 */
package com.tortefen.network.model.feed.beauty.ranking

import com.tortefen.network.model.BaseContent
import java.util.ArrayList

class BeautyRankingList : BaseContent {

    /**
     * The type tag is "MerchandiseRanking", not the class name.
     */
    override var __type__: String = "MerchandiseRanking"
    var termsOfRankingUrl: String? = null
    var title: String? = null
    var topics: ArrayList<BeautyRanking>? = null

}
