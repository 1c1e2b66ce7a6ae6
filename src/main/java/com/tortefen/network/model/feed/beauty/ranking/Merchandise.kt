/*
 * Serializable model of one ranked product, tagged "Merchandise"; every other field is a nullable
 * String or a Picture.
 */
package com.tortefen.network.model.feed.beauty.ranking

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Picture
import java.io.Serializable

class Merchandise : BaseContent, Serializable {

    override var __type__: String = "Merchandise"
    var id: String? = null
    var goodsId: String? = null
    var title: String? = null
    var brandName: String? = null
    var picture: Picture? = null
    var spec: String? = null
    var landingUrl: String? = null
    var optionData: String? = null
    /**
     * The count, score and price are Strings, so convert them before doing arithmetic or sorting.
     */
    var stylesCount: String? = null
    var keyword: String? = null
    var score: String? = null
    var price: String? = null

}
