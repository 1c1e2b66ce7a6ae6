/*
 * Unlikes a style through MeRepository and, after success, broadcasts an updated copy with isLiked
 * set to false on StyleEvent.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.event.StyleEvent
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Completable

class UnlikeStyleUseCase(private val meRepository: MeRepository) {
    fun unlikeStyle(style: BaseStyle): Completable {
        val id = style.id
        if (id.isBlank()) {
            return Completable.error(Exception("styleId 값이 유효하지 않습니다."))
        }
        return meRepository.unlikeStyle(id).doOnComplete {
            // coerceAtLeast keeps the broadcast count from going negative: a likeCount of 0 stays
            // 0, while 3 becomes 2.
            StyleEvent.subject.onNext(StyleEvent.StyleUnliked(style.copy(isLiked = false, likeCount = (style.likeCount - 1).coerceAtLeast(0))))
        }
    }
}
