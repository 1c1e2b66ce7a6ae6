/*
 * Holds one page of comments, with their total, paging and best comments, and answers paging and
 * emptiness questions from it. hasNext and getNext both read paging.next, so a null paging or a
 * null next ends paging. haveComments and isEmpty treat a null data list as zero comments.
 */
package com.tortefen.network.model.content.comment

import com.tortefen.common.IdUtils
import com.tortefen.network.model.rest.Paging
import java.io.Serializable

data class CommentList(

        var total: Int = 0,
        // 최신 댓글 페이징 정보
        var paging: Paging? = null,
        // 최신 댓글 리스트
        var data: ArrayList<Comment>? = null,
        // 추천 댓글 리스트
        var best: ArrayList<Comment>? = null,
        val informativeCommentCount: Int = 0

): Serializable {

    fun getNext(): String? {
        if (hasNext()) {
            return paging?.next
        }
        return null
    }

    fun hasNext(): Boolean {
        return paging?.next != null
    }

    fun haveComments(): Boolean {
        return data?.size ?: 0 > 0
    }

    fun isEmpty(): Boolean {
        return data?.size ?: 0 == 0
    }

    fun getCommentsIds(): String? {
        if (data != null) {
            val ids = ArrayList<String>()
            for (comment in data!!) {
                // Every comment must have a non-null id or this throws; null data or an empty list
                // gives null instead.
                ids.add(comment.id!!)
            }
            if (ids.isEmpty()) {
                return null
            }
            return IdUtils.joinIds(ids)
        }
        return null
    }

}
