/*
 * Sort orders for brand styles, each pairing an API value with a display name and a slug; for all
 * four the slug equals apiValue.
 */
package com.tortefen.android.feature.shop.brand.detail

enum class StyleSortType(
    val apiValue: String,
    val displayName: String,
    val slug: String
) {
    SCORE_DESC(apiValue = "score-desc", displayName = "인기순", slug = "score-desc"),
    NEWEST(apiValue = "date-desc", displayName = "최신순", slug = "date-desc"),
    LIKE_DESC(apiValue = "like-count-desc", displayName = "좋아요순", slug = "like-count-desc"),
    COMMENT_DESC(apiValue = "comment-count-desc", displayName = "댓글순", slug = "comment-count-desc")
}
