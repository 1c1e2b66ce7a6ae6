package com.tortefen.network.model.store

import com.tortefen.common.Strings

/**
 * Text fields default to empty; only highlightText may be null.
 */
data class CategoryShortcut(
    val imageId: String = Strings.empty(),
    val landingUrl: String = Strings.empty(),
    val title: String = Strings.empty(),
    val highlightText: String? = null
)
