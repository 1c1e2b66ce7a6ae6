package com.tortefen.network.model.content.article

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Picture
import com.tortefen.network.model.user.User

/**
 * 아티클 개요 정보
 * @property commentCount 전체 댓글 수
 * @property shareCount 전체 공유 수
 * @property likeCount 전체 좋아요 수
 * */
class ArticleOverView : BaseContent {

    var id : String? = null
    var title : String? = null
    var introText : String? = null
    var coverImage : Picture? = null
    var introImage : Picture? = null
    var user : User? = null

    /**
     * Counts default to 0, so a missing count reads as zero.
     */
    var commentCount : Int = 0
    var shareCount : Int = 0
    var likeCount : Int = 0

    /**
     * Unlike the counts above, this is a nullable String with no zero default.
     */
    var viewCount : String? = null

    override var __type__: String = "Article"
}
