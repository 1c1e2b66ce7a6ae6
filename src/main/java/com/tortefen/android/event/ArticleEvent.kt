/*
 * Defines the article events that travel over one app-wide PublishSubject, to which any code can
 * emit and which every current subscriber receives.
 */
package com.tortefen.android.event

import com.tortefen.network.model.content.article.ArticleComment
import io.reactivex.subjects.PublishSubject

sealed class ArticleEvent {

    data class LikeArticle(val articleId: String) : ArticleEvent()
    data class UnlikeArticle(val articleId: String) : ArticleEvent()
    data class UpdateArticleComment(val comment: ArticleComment) : ArticleEvent()
    data class UpdateArticleReplyComment(val comment: ArticleComment) : ArticleEvent()
    data class UpdateArticleComments(val articleId: String) : ArticleEvent()
    data class CommentMentioned(val authorId: String, val authorName: String) : ArticleEvent()
    data class ReplyComment(val parentCommentId: String, val authorId: String, val authorNickname: String) : ArticleEvent()

    companion object {
        /**
         * A PublishSubject keeps no history, so subscribers see only the events emitted after they
         * subscribe.
         */
        val subject: PublishSubject<ArticleEvent> = PublishSubject.create<ArticleEvent>()
    }
}
