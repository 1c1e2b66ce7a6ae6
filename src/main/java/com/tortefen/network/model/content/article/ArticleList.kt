/*
 * One page of articles: a total count, paging information and a nullable article list.
 */
package com.tortefen.network.model.content.article

import com.tortefen.network.model.article.Article
import com.tortefen.network.model.rest.Paging

class ArticleList {
    var total: Int = 0
    var paging: Paging? = null
    var data: ArrayList<Article>? = null
}
