/*
 * Wraps a Topic list, which defaults to empty when none is supplied.
 */
package com.tortefen.network.model.styleguide

data class StyleGuideTopics(
    val topics: List<Topic> = listOf()
)
