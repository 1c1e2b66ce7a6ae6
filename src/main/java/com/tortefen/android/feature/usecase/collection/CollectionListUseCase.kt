/*
 * Returns the repository's RxJava Single for one page of the user's collections, passing page and
 * size straight through with no checks.
 */
package com.tortefen.android.feature.usecase.collection

import com.tortefen.android.repository.CollectionRepository
import com.tortefen.network.model.collection.CollectionList
import io.reactivex.Single

class CollectionListUseCase(
    private val collectionRepository: CollectionRepository
) {

    fun getCollections(page: Int, size: Int): Single<CollectionList> {
        return collectionRepository.getMyCollections(page, size)
    }
}
