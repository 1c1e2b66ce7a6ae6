/*
 * Describes changes to styles and broadcasts them over one app-wide PublishSubject; subscribers
 * filter by subclass and act on the style or its id.
 */
package com.tortefen.android.event

import com.tortefen.network.model.StyleEditable
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

sealed class StyleEvent {

    // 좋아요
    data class StyleLiked(val style: BaseStyle) : StyleEvent()

    // 좋아요 취소
    data class StyleUnliked(val style: BaseStyle) : StyleEvent()

    // 스타일 삭제
    data class StyleDeleted(val styleId: String) : StyleEvent()

    // 스타일 수정
    data class StyleUpdated(val styleId: String, val styleEditable: StyleEditable) : StyleEvent()

    // 스타일 댓글 업로드
    data class StyleCommentUpload(val style: BaseStyle) : StyleEvent()

    // 스타일 모바일 웹 좋아요 변경
    data class StyleLikedChangedOnWebView(val styleId: String, val isLiked: Boolean) : StyleEvent()

    // 스타일 컬렉션에 등록되었음
    data class StyleCollectionUpdated(val styleId: String, val addedCount: Int, val removedCount: Int) : StyleEvent()

    companion object {
        /**
         * Posting goes through subject; events emitted before a subscription are not replayed to
         * it.
         */
        val subject: PublishSubject<StyleEvent> = PublishSubject.create<StyleEvent>()

        /**
         * Same instance typed as Observable, for code that should only listen.
         */
        val stream: Observable<StyleEvent> = subject
    }
}
