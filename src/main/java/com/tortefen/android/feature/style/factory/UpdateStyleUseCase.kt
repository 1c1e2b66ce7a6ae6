/*
 * Sends style edits through MeRepository. After the edit completes, it publishes StyleUpdated on
 * StyleEvent, carrying the same id and StyleEditable values.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.event.StyleEvent
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.StyleEditable

class UpdateStyleUseCase(private val meRepository: MeRepository) {
    fun updateStyle(styleId: String, editable: StyleEditable) = meRepository.editStyle(styleId, editable)
            .doOnComplete { StyleEvent.subject.onNext(StyleEvent.StyleUpdated(styleId, editable)) }
}
