/*
 * Deletes a style through MeRepository. Only once the deletion completes does it publish
 * StyleDeleted on the shared StyleEvent subject.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.event.StyleEvent
import com.tortefen.android.repository.MeRepository

class DeleteStyleUseCase(private val meRepository: MeRepository) {
    fun deleteStyle(styleId: String) = meRepository.deleteStyle(styleId)
            .doOnComplete { StyleEvent.subject.onNext(StyleEvent.StyleDeleted(styleId)) }
}
