/*
 * Holds a list of ReviewOverview entries, optional Old_Paging and a total count, and is usable
 * wherever a Component is expected.
 */
package com.tortefen.network.model.shop.review

import com.tortefen.network.model.component.Component
import com.tortefen.network.model.rest.Old_Paging

data class ReviewOverviews(
    val data: List<ReviewOverview> = listOf(),
    val paging: Old_Paging? = null,
    val total: Int = 0
) : Component
