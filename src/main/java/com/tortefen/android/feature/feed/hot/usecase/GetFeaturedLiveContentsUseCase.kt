/*
 * Wraps each fetched featured live content together with the id list of the whole fetched batch.
 */
package com.tortefen.android.feature.feed.hot.usecase

import com.tortefen.android.repository.ShoppableLiveRepository
import com.tortefen.network.model.shoppablelive.FeaturedLiveContent

class GetFeaturedLiveContentsUseCase(private val repository: ShoppableLiveRepository) {

    suspend operator fun invoke(): List<FeaturedLiveContent> {
        return repository.getFeaturedLiveContents().run {
            // Every featured item carries the ids of all fetched live contents
            val ids = map { it.id }
            // Order and size follow the fetch: three items give three wrappers sharing one
            // three-id list, and an empty fetch gives an empty list.
            map { content ->
                FeaturedLiveContent(
                    content,
                    ids
                )
            }
        }
    }
}
