/*
 * Defines sort orders, each with a raw key, two display titles and an event parameter value.
 */
package com.tortefen.network.model.shop

enum class ProductSortType(val rawValue: String, val title: String, val simpleTitle: String, val eventParameterValue: String) {
    HOTTEST("score-desc", "인기순", "인기순", "Popular"),
    PRICE_ASC("price-asc", "낮은 가격순", "가격↓", "Low Price"),
    PRICE_DESC("price-desc", "높은 가격순", "가격↑", "High Price"),
    DISCOUNT_RATE("rate-desc", "할인율순", "할인율", "Discount Rate"),
    SALE_COUNT_DESC("sales-desc", "판매량순", "판매량", "Sales volume"),
    NEWEST("date-desc", "최신순", "최신순", "Newest");
    companion object {
        /**
         * Looks up a type by its raw key; an unknown key such as "score-asc" falls back to
         * HOTTEST.
         */
        fun typeByRawValue(rawValue: String) = ProductSortType.values().find { it.rawValue == rawValue } ?: HOTTEST
    }
}
