/*
 * Carries liked article overviews with optional paging and total; data defaults to null rather
 * than an empty list.
 */
package com.tortefen.network.model.mypage

import com.tortefen.network.model.content.article.ArticleOverView
import com.tortefen.network.model.rest.Paging

data class LikeArticles(
    val data: List<ArticleOverView>? = null,
    val paging: Paging? = null,
    val total: Int? = 0
)
