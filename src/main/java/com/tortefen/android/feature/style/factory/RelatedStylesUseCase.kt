/*
 * Loads RelatedStyles for a style from StyleRepository. A null styleId throws
 * NullPointerException, but a null goodsId is passed along unchanged.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.repository.StyleRepository
import com.tortefen.network.model.content.style.RelatedStyles

class RelatedStylesUseCase(private val styleRepository: StyleRepository) {
    suspend fun fetchRelatedStyles(styleId: String?, goodsId: String?): RelatedStyles = styleRepository.getRelatedStyles(styleId!!, goodsId)
}
