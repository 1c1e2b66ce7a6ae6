/*
 * One page of article comments with paging data; helpers derive a comma-joined id string, the
 * next-page link and emptiness checks from the nullable list.
 */
package com.tortefen.network.model.content.article

import com.tortefen.network.model.rest.Paging

class ArticleCommentList {
    var total: Int = 0
    var paging: Paging? = null
    var data: ArrayList<ArticleComment>? = null

    val commentsIds: String?
        get() {
            val data = data ?: return null

            // Every comment must carry an id, since a null id throws here.
            val commentsIds = data.map { it.id!! }

            // Ids 4 and 9 give "4,9"; an empty list gives null instead of an empty string.
            return if (commentsIds.isNotEmpty()) {
                commentsIds.joinToString(",")
            } else {
                null
            }
        }

    val next: String?
        get() {
            if (!hasNext()) {
                return null
            }

            return paging?.next
        }

    /**
     * A null list counts as empty, so isEmpty and haveComments always return opposite results.
     */
    fun isEmpty(): Boolean {
        return if (data != null) {
            data!!.size == 0
        } else true
    }

    fun haveComments(): Boolean {
        return if (data != null) {
            data!!.size > 0
        } else false
    }

    fun hasNext(): Boolean {
        return paging?.next != null
    }
}
