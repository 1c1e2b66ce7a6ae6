/*
 * Holds Serializable display fields for one merchandise item, filled by convert from a
 * Merchandise. Most fields copy across under the same name, while brandName, title and keyword
 * land in brand, name and searchKeyword. topicRank is not set here, and BeautyRankingViewData
 * assigns it after converting.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.Picture
import com.tortefen.network.model.feed.beauty.ranking.Merchandise
import java.io.Serializable

class MerchandiseViewData : Serializable {
    var id: String? = null
    var brand: String? = null
    var name: String? = null
    var spec: String? = null
    var price: String? = null
    var score: String? = null
    var stylesCount: String? = null
    var topicRank: String? = null
    var picture: Picture? = null
    var optionData: String? = null
    var landingUrl: String? = null
    var goodsId: String? = null
    var searchKeyword: String? = null

    companion object {
        /**
         * A null merchandise still returns a new instance, with every field left null.
         */
        fun convert(merchandise: Merchandise?): MerchandiseViewData {
            return MerchandiseViewData().apply {
                id = merchandise?.id
                brand = merchandise?.brandName
                name = merchandise?.title
                picture = merchandise?.picture
                optionData = merchandise?.optionData
                spec = merchandise?.spec
                price = merchandise?.price
                goodsId = merchandise?.goodsId
                landingUrl = merchandise?.landingUrl
                searchKeyword = merchandise?.keyword
                stylesCount = merchandise?.stylesCount
                score = merchandise?.score
            }
        }
    }
}
