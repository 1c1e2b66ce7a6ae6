/*
 * Creates a collection through MeRepository from a required title and an optional file,
 * description and tags, and returns the repository's Single of the new Collection.
 */
package com.tortefen.android.feature.usecase.collection

import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.collection.Collection
import io.reactivex.Single
import java.io.File

class CollectionUseCase(
    private val meRepository: MeRepository
) {

    fun createCollection(title: String, file: File?, description: String?, tags: String?): Single<Collection> {
        return meRepository.createCollection(title, file, description, tags)
    }
}
