/*
 * Copies an ArticleOverView into a mutable holder and puts defaults in place of missing values, so
 * callers can read the counts and the title without null checks.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.Picture
import com.tortefen.network.model.content.article.ArticleOverView
import com.tortefen.network.model.user.User

class ArticleViewData {
    var coverImage: Picture?  = null
    var id: String? = null
    var introImage : Picture? = null
    var introText : String? = null
    var likeCount : Int = 0
    var commentCount: Int = 0
    var shareCount: Int = 0
    var title: String? = null
    var user: User? = null
    var viewCount : String? = null



    companion object {
        /**
         * A null input still returns an object: counts become 0, title becomes an empty string,
         * viewCount becomes "0", and id, images, introText and user stay null.
         */
        fun fromArticleContent(it: ArticleOverView?) : ArticleViewData {
            val viewData = ArticleViewData()
            viewData.id = it?.id
            viewData.coverImage = it?.coverImage
            viewData.introImage = it?.introImage
            viewData.likeCount = it?.likeCount ?: 0
            viewData.commentCount = it?.commentCount ?: 0
            viewData.shareCount = it?.shareCount ?: 0
            viewData.title = it?.title ?: ""
            viewData.user = it?.user
            // viewCount is a string, so its default is the text "0", not a number.
            viewData.viewCount = it?.viewCount ?: "0"
            viewData.introText = it?.introText
            return viewData
        }
    }
}
