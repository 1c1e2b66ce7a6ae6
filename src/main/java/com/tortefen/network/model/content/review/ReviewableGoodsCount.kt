/*
 * Mutable holder for a count, kept as a nullable string.
 */
package com.tortefen.network.model.content.review

class ReviewableGoodsCount {
    var count: String? = null
}
