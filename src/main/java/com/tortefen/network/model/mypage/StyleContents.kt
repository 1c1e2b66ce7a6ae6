/*
 * Carries a page of style items with a total count and optional paging, defaulting to an empty
 * page.
 */
package com.tortefen.network.model.mypage

import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.style.BaseStyle

data class StyleContents(
    val data: List<BaseStyle> = emptyList(),
    val total: Int = 0,
    val paging: Paging? = null
)
