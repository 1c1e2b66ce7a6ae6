/*
 * Loads the full NotificationConditions through the notification repository and returns the result
 * as it comes, without caching or transformation.
 */
package com.tortefen.android.domain.notification

import com.tortefen.android.repository.NotificationRepository
import com.tortefen.network.model.setting.notification.NotificationConditions

class GetNotificationConditionsUseCase(private val notificationRepository: NotificationRepository) {

    suspend fun getNotificationConditions(): NotificationConditions {
        return notificationRepository.getNotificationConditions()
    }
}
