/*
 * Describes one content item; pictureIds and keywords may be null or empty, so readers must handle
 * both cases.
 */
package com.tortefen.network.model.styleguide

import org.joda.time.LocalDateTime

data class StyleGuideContent(
    val pictureIds: List<String>? = listOf(),
    val contentType: String,
    val contentId: String,
    val contentCreatedAt: LocalDateTime,
    val title: String,
    val keywords: List<String>? = listOf(),
    val landingUrl: String? = null
)
