/*
 * Defines the serializable contract for content items, which carry a raw type tag in `__type__`,
 * and the enum of content kinds. Gson maps JSON names to entries through the annotations, while
 * getTypeByValue maps raw tag strings through value and alternateValue.
 */
package com.tortefen.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.NoSuchElementException

interface BaseContent : Serializable {
    var __type__: String

    enum class ContentType(val value: String, val alternateValue: String? = null) {
        NONE("None"),

        @SerializedName("style")
        STYLE("Style"),

        /**
         * Gson writes this entry as "review" and also accepts "ReviewStyle" when reading.
         */
        @SerializedName(value = "review", alternate = arrayOf("ReviewStyle"))
        REVIEW("review", "ReviewStyle"),
        @SerializedName("secondhand")
        SECONDHAND("secondhand"),

        /**
         * Gson reads and writes this entry as "qna", which differs from its value "Qna".
         */
        @SerializedName(value = "qna", alternate = arrayOf("Qna"))
        QUESTION("Qna"),
        QUOTE("QuoteStyle"),
        COLLECTION("Collection"),
        ARTICLE("ArticleOverview"),

        // 상품에 속하는 콘텐츠
        GOODS_RELATED_STYLES("GoodsRelatedStyles"),
        GOODS_RELATED_CATALOGS("RelatedCatalogs"),
        GOODS_RELATED_RECOMMENDED_GOODS("GoodsRecommendedGoodsList"),

        CATALOG_OVERVIEW("CatalogOverview"),

        //스타일에 속하는 콘텐츠
        STYLE_OVERVIEW("StyleOverview"),

        //라이브
        LIVE_CONTENT("Livetv");

        companion object {
            fun getTypeByValue(valueIn: String?): ContentType {
                return try {
                    // Compares case-insensitively in declaration order, so "reviewstyle" gives
                    // REVIEW. A null input matches NONE first, because its null alternateValue
                    // counts as equal to null.
                    values().first { it.value.equals(valueIn, true) || it.alternateValue.equals(valueIn, true) }
                } catch (e: NoSuchElementException) {
                    // Any unmatched non-null tag, such as "foo", falls back to STYLE.
                    STYLE
                }
            }
        }

    }
}
