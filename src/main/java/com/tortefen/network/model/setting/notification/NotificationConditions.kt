/*
 * Wraps a list of conditions that defaults to empty rather than null.
 */
package com.tortefen.network.model.setting.notification

data class NotificationConditions(
    val conditions: List<Condition> = emptyList()
)
