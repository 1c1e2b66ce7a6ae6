/*
 * Comment events for a shared PublishSubject: Empty and LikeComment carry no data, while write and
 * remove events carry a style id.
 */
package com.tortefen.android.event

import io.reactivex.subjects.PublishSubject

sealed class CommentEvent {
    object Empty : CommentEvent()
    object LikeComment : CommentEvent()
    data class WriteComment(val styleId: String) : CommentEvent()
    data class RemoveComment(val styleId: String) : CommentEvent()

    companion object {
        val subject: PublishSubject<CommentEvent> = PublishSubject.create<CommentEvent>()
    }
}
