/*
 * Pairs each comment ordering with the query string that stands for it.
 */
package com.tortefen.android.feature.article.comment.mvrx

enum class ArticleCommentSort(val query: String) {
    TRENDING("score-desc"),
    NEW("date-desc")
}
