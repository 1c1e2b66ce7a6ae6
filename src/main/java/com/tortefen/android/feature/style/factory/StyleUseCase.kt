/*
 * Loads a BaseStyle by id from StyleRepository. Passing null throws NullPointerException instead
 * of making a request.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.repository.StyleRepository
import com.tortefen.network.model.style.BaseStyle

class StyleUseCase(private val styleRepository: StyleRepository) {
    suspend fun fetchStyle(styleId: String?): BaseStyle = styleRepository.getBaseStyle(styleId!!)
}
