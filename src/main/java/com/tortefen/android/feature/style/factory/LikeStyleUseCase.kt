/*
 * Likes a style through MeRepository and, after success, broadcasts an updated copy of the style
 * on StyleEvent.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.event.StyleEvent
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Completable

class LikeStyleUseCase(private val meRepository: MeRepository) {
    fun likeStyle(style: BaseStyle): Completable {
        val id = style.id
        // A blank or whitespace-only id fails the returned Completable without calling the
        // repository.
        if (id.isBlank()) {
            return Completable.error(Exception("styleId 값이 유효하지 않습니다."))
        }
        return meRepository.likeStyle(id)
                .doOnComplete {
                    // The new count is derived from the style that was passed in, so a likeCount
                    // of 4 is broadcast as 5.
                    StyleEvent.subject.onNext(StyleEvent.StyleLiked(style.copy(isLiked = true, likeCount = style.likeCount + 1)))
                }
    }
}
