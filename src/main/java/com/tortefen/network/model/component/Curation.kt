/*
 * A titled group of keyword items usable as a Component; both fields have defaults.
 */
package com.tortefen.network.model.component

import com.tortefen.common.IdUtils

data class Curation(
        val title: String = IdUtils.empty(),
        val items: List<KeywordListItem> = emptyList()
) : Component
