/*
 * Page of typed items with optional paging info and a total count; defaults are an empty list,
 * null and 0.
 */
package com.tortefen.network.model

import com.tortefen.network.model.rest.Paging

data class PagingApiResponse<out T : Any>(val data: List<T> = emptyList(),
                                          val paging: Paging? = null,
                                          val total: Int = 0 )
