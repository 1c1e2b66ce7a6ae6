/*
 * Holds a reassignable list of Condition entries, empty unless supplied.
 */
package com.tortefen.network.model.setting.notification

data class NotificationSettings(var conditions: List<Condition> = emptyList())
