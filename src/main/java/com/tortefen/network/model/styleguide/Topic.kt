/*
 * A topic with id, name, labels and nested Keyword objects; both lists default to empty.
 */
package com.tortefen.network.model.styleguide

data class Topic(
    val id: Int,
    val name: String,
    val labels: List<String> = listOf(),
    val keywords: List<Keyword> = listOf()
)
