/*
 * A keyword with required id and name; labels default to an empty list.
 */
package com.tortefen.network.model.styleguide

data class Keyword(
    val id: Int,
    val name: String,
    val labels: List<String> = listOf()
)
