/*
 * Wraps the push-configuration API for notifications: it reads the available conditions and a
 * device's configuration, subscribes or unsubscribes a device, and sends condition changes. Each
 * suspend method makes one call on the injected PushConfigApi and returns its result unchanged.
 * Only updateNotificationConditions builds a request body itself.
 */
package com.tortefen.android.repository

import app.api.PushConfigApi
import com.google.gson.JsonObject
import com.tortefen.android.api.ApiServiceManager.ContentType
import com.tortefen.network.model.notification.NotificationConfiguration
import com.tortefen.network.model.setting.notification.NotificationConditions
import com.tortefen.network.model.setting.notification.UpdateNotificationCondition
import java.nio.charset.Charset

class NotificationRepository(private val notificationInterface: PushConfigApi) {
    suspend fun getNotificationConditions(): NotificationConditions {
        return notificationInterface.fetchPushConditions()
    }

    suspend fun getNotificationConfiguration(deviceId: String): NotificationConfiguration {
        return notificationInterface.fetchPushConfiguration(deviceId)
    }

    suspend fun subscribe(deviceId: String) {
        notificationInterface.updatePushConfiguration(deviceId)
    }

    suspend fun unsubscribe(deviceId: String) {
        notificationInterface.deletePushConfiguration(deviceId)
    }

    suspend fun updateNotificationConditions(updateCondition: List<UpdateNotificationCondition>) {
        // Builds one flat JSON object that maps each condition id to "on" or "off", then encodes
        // it as UTF-8 bytes. For example, a subscribed "a" and an unsubscribed "b" give
        // {"a":"on","b":"off"}. A repeated id keeps its last value, because addProperty replaces
        // it.
        val content = JsonObject().apply {
            updateCondition.forEach { condition ->
                this.addProperty(condition.id, if (condition.isSubscribe) "on" else "off")
            }
        }.toString().toByteArray(charset = Charset.forName("UTF-8"))

        notificationInterface.createPushConfiguration(
            ContentType.factory.createFromBytes(content)
        )
    }
}
