package com.tortefen.network.model.component

import app.util.text.defaultString

/**
 * Every field has a default, so a payload missing title or items still builds.
 */
data class Curation(
        val title: String = defaultString(),
        val items: List<KeywordListItem> = emptyList()
) : Component
