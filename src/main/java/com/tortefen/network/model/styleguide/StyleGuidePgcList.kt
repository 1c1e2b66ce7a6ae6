/*
 * Wraps StyleGuideContent items with Paging, not the Old_Paging used by the store models.
 */
package com.tortefen.network.model.styleguide

import com.tortefen.network.model.rest.Paging

data class StyleGuidePgcList(
    val data: List<StyleGuideContent> = listOf(),
    val paging: Paging? = null
)
