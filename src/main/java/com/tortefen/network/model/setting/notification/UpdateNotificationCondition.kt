/*
 * Pairs a condition id with a subscribe flag, and both fields are required.
 */
package com.tortefen.network.model.setting.notification

data class UpdateNotificationCondition(
    val id: String,
    val isSubscribe: Boolean
)
