/*
 * Describes one notification setting through flags for configurable, default, direct and
 * subscribed, plus an optional identifier, icon, verbose text and update time.
 */
package com.tortefen.network.model.notification

import org.joda.time.LocalDateTime

/**
 * Every field has a default, so any value left out leaves its flag false or its reference null.
 */
data class NotificationConfiguration(
    val configurable: Boolean = false,
    val default: Boolean = false,
    val direct: Boolean = false,
    val icon: String? = null,
    val identifier: String? = null,
    val subscribingState: Boolean = false,
    val updatedAt: LocalDateTime? = null,
    val verbose: String? = null
)
