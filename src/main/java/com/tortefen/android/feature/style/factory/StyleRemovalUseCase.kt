/*
 * Rejects a blank styleId with an error Completable. Otherwise it returns the Completable from
 * ApiServiceManager.rewardPoints for that id.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.api.ApiServiceManager
import io.reactivex.Completable

class StyleRemovalUseCase(private val apiServiceManager: ApiServiceManager) {
    fun remove(styleId: String): Completable {
        if (styleId.isBlank()) {
            return Completable.error(Exception("styleId 값이 유효하지 않습니다."))
        }
        return apiServiceManager.rewardPoints(styleId)
    }
}
