/*
 * Suspends while StyleRepository loads the StyleOverviews for a style given by its Int id, and
 * returns the result unchanged.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.repository.StyleRepository
import com.tortefen.network.model.content.style.StyleOverviews

class StyleOverviewsUseCase(private val styleRepository: StyleRepository) {
    suspend fun fetchStyleOverviews(styleId: Int): StyleOverviews = styleRepository.getStyleOverviews(styleId)
}
