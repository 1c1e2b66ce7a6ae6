package com.tortefen.network.model.search

import common.util.text.TitleDefaults

import com.tortefen.network.model.Picture

/**
 * Defaults keep every field non-null; __type__ stays "CurationItem" unless overridden.
 */
data class SearchCurationKeyword(
    val __type__: String = "CurationItem",
    val keyword: String = TitleDefaults.defaultText(),
    val pictures: List<Picture> = emptyList(),
    val landingUrl: String = TitleDefaults.defaultText()
)
