/*
 * Named ranking topic with a nullable list of Merchandise entries, tagged "BeautyRanking" by
 * default.
 */
package com.tortefen.network.model.feed.beauty.ranking

import com.tortefen.network.model.BaseContent
import java.util.ArrayList

class BeautyRanking : BaseContent {

    override var __type__: String = "BeautyRanking"
    var id: String? = null
    var name: String? = null
    var merchandises: ArrayList<Merchandise>? = null

}
