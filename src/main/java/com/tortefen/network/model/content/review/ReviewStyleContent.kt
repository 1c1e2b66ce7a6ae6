/*
 * A style post that holds review info; its init swaps the inherited Style tag for ReviewStyle and
 * sets the review flag.
 */
package com.tortefen.network.model.content.review

import com.tortefen.network.model.content.style.StyleContent

class ReviewStyleContent: StyleContent() {
    var review: GoodsReviewInfo? = null

    init {
        __type__ = "ReviewStyle"
        isReview = true
    }
}
