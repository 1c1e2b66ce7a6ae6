/*
 * Holds collections with optional paging data and a total that defaults to zero.
 */
package com.tortefen.network.model.collection

import com.tortefen.network.model.rest.Paging

data class CollectionList(
    val data: List<Collection>,
    val paging: Paging? = null,
    val total: Int = 0
)
