/*
 * Carries one page of collection contents, a total count and optional old-style paging; every
 * field has a default.
 */
package com.tortefen.network.model.mypage

import com.tortefen.network.model.content.CollectionContent
import com.tortefen.network.model.rest.Old_Paging

data class Collections(
    val data: List<CollectionContent> = emptyList(),
    val total: Int = 0,
    val paging: Old_Paging? = null
)
