/*
 * Asks CollectionRepository whether one style belongs to the given collections, and returns its
 * Single of a String-to-Boolean map unchanged.
 */
package com.tortefen.android.feature.usecase.collection

import com.tortefen.android.repository.CollectionRepository
import io.reactivex.Single

class StyleCollectionStatusUseCase(
    private val collectionRepository: CollectionRepository
) {

    fun checkStyleInCollections(styleId: String, collectionIds: String): Single<Map<String, Boolean>> {
        return collectionRepository.getStyleCollectionStatuses(styleId, collectionIds)
    }
}
