package com.tortefen.android.domain.notification

import com.tortefen.android.repository.NotificationRepository
import com.tortefen.network.model.setting.notification.UpdateNotificationCondition

class UpdateNotificationConditionsUseCase(private val notificationRepository: NotificationRepository) {

    suspend fun updateNotificationConditions(updateConditionsParam: List<UpdateNotificationCondition>?) {
        // A null or empty list is passed on as is; nothing is filtered here.
        notificationRepository.updateNotificationConditions(updateConditionsParam)
    }
}
