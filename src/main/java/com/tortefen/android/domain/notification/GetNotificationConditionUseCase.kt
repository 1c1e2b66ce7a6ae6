/*
 * Fetches a single notification Condition by delegating to the API manager's comment-condition
 * call, unchanged.
 */
package com.tortefen.android.domain.notification

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.setting.notification.Condition

class GetNotificationConditionUseCase(private val apiServiceManager: ApiServiceManager) {

    suspend fun getNotificationCondition(): Condition {
        return apiServiceManager.getCommentCondition()
    }
}
