/*
 * Maps each ranking sort option to its raw server string and display title.
 */
package com.tortefen.network.model.shop.ranking

enum class RankingSortType(
        val rawValue: String,
        val title: String
) {
    SCORE_DESC("score_desc", "인기순"),
    SALES_DESC("sales_desc", "판매량순"),
    REVIEW_DESC("review_desc", "후기순"),
    LIKE_DESC("like_desc", "좋아요순");

    companion object {
        /**
         * Returns null when nothing matches exactly, so "SCORE_DESC" gives null while "score_desc"
         * gives SCORE_DESC.
         */
        fun typeByRawValue(rawValue: String): RankingSortType? {
            return values().find { it.rawValue == rawValue }
        }
    }
}
