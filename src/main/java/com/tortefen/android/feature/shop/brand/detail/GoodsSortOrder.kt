/*
 * Defines the sort orders for goods, each with an underscore key, a display label and a hyphenated
 * form for URLs.
 */
package com.tortefen.android.feature.shop.brand.detail

public enum class GoodsSortOrder(
    public val value: String,
    public val label: String,
    public val urlValue: String
) {
    /**
     * NEWEST sorts by date descending, as both of its keys spell out.
     */
    NEWEST("date_desc", "최신순", "date-desc"),
    SCORE_DESC("score_desc", "인기순", "score-desc"),
    PRICE_ASC("price_asc", "낮은 가격순", "price-asc"),
    PRICE_DESC("price_desc", "높은 가격순", "price-desc"),
    SALES_DESC("sales_desc", "판매량순", "sales-desc")
}
