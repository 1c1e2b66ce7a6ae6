package com.tortefen.android.domain.notification

import com.tortefen.android.repository.NotificationRepository
import com.tortefen.network.model.setting.notification.UpdateNotificationCondition

class UpdateNotificationConditionsUseCase(private val notificationRepository: NotificationRepository) {

    suspend fun updateNotificationConditions(updateConditionsParam: List<UpdateNotificationCondition>?) {
        // A null list is sent as an empty one; nothing is filtered here.
        notificationRepository.updateNotificationConditions(updateConditionsParam.orEmpty())
    }
}
