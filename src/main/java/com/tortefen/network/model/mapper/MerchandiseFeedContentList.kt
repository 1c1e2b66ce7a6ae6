/*
 * Extends FeedContentList with one merchandise item; hasContent is true when that item or any
 * contentList entry exists.
 */
package com.tortefen.network.model.mapper

class MerchandiseFeedContentList : FeedContentList() {
    var merchandise: MerchandiseViewData? = null

    fun hasContent(): Boolean {
        var contentCount = 0
        if (merchandise != null) contentCount++
        contentCount += contentList?.size ?: 0
        return contentCount > 0
    }
}
