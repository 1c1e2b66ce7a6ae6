/*
 * Holds a feed's parsed content list along with optional reaction and comment preview data, and
 * inherits convertToList for filling contentList.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview

open class FeedContentList : BaseViewDataInterface {
    var contentList: ArrayList<BaseContent>? = null
    var styleReaction: StyleReaction? = null
    var styleCommentPreview: CommentPreview? = null

    fun isEmpty() = contentList?.size ?: 0 <= 0
}
