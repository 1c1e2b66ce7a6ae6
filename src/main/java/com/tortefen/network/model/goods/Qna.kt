/*
 * Models a paged list of question entries (nickname, text, secret flag, timestamp, reply,
 * ownership flag) and a separate shape for posting one.
 */
package com.tortefen.network.model.goods

import com.tortefen.network.model.rest.Paging
import org.joda.time.LocalDateTime

data class Qna(
    val data: List<Data> = listOf(),
    val paging: Paging? = null
) {

    /**
     * Only id is required; every other field may be null when absent.
     */
    data class Data(
        val id: String,
        val userNickname: String? = null,
        val contents: String? = null,
        val secret: Boolean? = null,
        val createdAt: LocalDateTime? = null,
        val reply: String? = null,
        val mine: Boolean? = null
    )

    /**
     * Posting requires contents, while secret defaults to false.
     */
    data class Create(
        val contents: String,
        val secret: Boolean = false
    )
}
