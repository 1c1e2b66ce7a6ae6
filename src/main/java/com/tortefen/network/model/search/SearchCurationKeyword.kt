/*
 * Describes one curation item: a keyword, its pictures and a landing URL.
 */
package com.tortefen.network.model.search

import com.tortefen.common.IdUtils

import com.tortefen.network.model.Picture

/**
 * The type tag defaults to CurationItem, and the keyword and URL default to IdUtils.empty().
 */
data class SearchCurationKeyword(
    val __type__: String = "CurationItem",
    val keyword: String = IdUtils.empty(),
    val pictures: List<Picture> = emptyList(),
    val landingUrl: String = IdUtils.empty()
)
