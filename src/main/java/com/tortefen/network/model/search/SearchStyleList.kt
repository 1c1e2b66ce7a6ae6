/*
 * Feed page of search style results that also carries an optional ad link, related words and a
 * total count.
 */
package com.tortefen.network.model.search

import com.tortefen.network.model.BaseFeedData
import com.tortefen.network.model.style.BaseStyle

class SearchStyleList : BaseFeedData() {
    var link: AdOutLink? = null
    var relatedWords: ArrayList<String>? = null
    var total: Int = 0

    /**
     * A null data list and a zero-size data list both count as empty.
     */
    override fun isEmpty(): Boolean {
        return data == null || data!!.size == 0
    }
}
