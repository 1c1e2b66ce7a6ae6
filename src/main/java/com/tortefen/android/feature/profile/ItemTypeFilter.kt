/*
 * Predicate for RxJava filtering that passes only LikeArticle and UnlikeArticle events and rejects
 * every other ArticleEvent.
 */
package com.tortefen.android.feature.profile

import com.tortefen.android.event.ArticleEvent
import io.reactivex.functions.Predicate

object ItemTypeFilter : Predicate<ArticleEvent> {
    override fun test(event: ArticleEvent): Boolean = event is ArticleEvent.LikeArticle || event is ArticleEvent.UnlikeArticle
}
