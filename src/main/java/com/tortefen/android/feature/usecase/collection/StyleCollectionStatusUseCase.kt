package com.tortefen.android.feature.usecase.collection

import com.tortefen.android.repository.CollectionRepository
import e.b.y

class StyleCollectionStatusUseCase(
    private val collectionRepository: CollectionRepository
) {

    /**
     * collectionIds is one String passed as is; the result map is returned unchanged.
     */
    fun checkStyleInCollections(styleId: String, collectionIds: String): y<Map<String, Boolean>> {
        return collectionRepository.getStyleCollectionStatuses(styleId, collectionIds)
    }
}
