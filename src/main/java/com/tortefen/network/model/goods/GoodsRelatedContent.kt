/*
 * Models the related-content blocks shown for a goods item as a sealed hierarchy. Styles, Catalogs
 * and Recommended share the title, button, recommendType and total fields, and each adds its own
 * typed data list; only Recommended also carries paging. Each subclass defaults contentType to its
 * matching ContentType entry. Because the class is sealed, a when over a GoodsRelatedContent can
 * cover all three subclasses exhaustively.
 */
package com.tortefen.network.model.goods

import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.shop.ActionButton
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle

/**
 * 상품 관련 스타일,컬렉션,상품목록의 상위 클래스
 */
sealed class GoodsRelatedContent {

    /**
     * Each subclass defaults this to its own entry, but it is an ordinary constructor parameter,
     * so construction or copy can still set it to another entry.
     */
    abstract val contentType: ContentType
    /**
     * Every subclass defaults these shared fields to null, so a block may lack a title, button,
     * recommendType or total.
     */
    abstract val title: String?
    abstract val button: ActionButton?
    abstract val recommendType: String?
    abstract val total: String?

    /**
     * 상품 관련 스타일 목록
     */
    data class Styles(
        override val contentType: ContentType = ContentType.Styles,
        override val title: String? = null,
        override val button: ActionButton? = null,
        override val recommendType: String? = null,
        override val total: String? = null,
        val data: List<BaseStyle> = emptyList()
    ) : GoodsRelatedContent()

    /**
     * 관련 카탈로그 목록
     */
    data class Catalogs(
        override val contentType: ContentType = ContentType.Catalogs,
        override val title: String? = null,
        override val button: ActionButton? = null,
        override val recommendType: String? = null,
        override val total: String? = null,
        val data: List<Catalog> = emptyList()
    ) : GoodsRelatedContent()

    /**
     * 추천 상품 목록
     */
    data class Recommended(
        override val contentType: ContentType = ContentType.Recommended,
        override val title: String? = null,
        override val button: ActionButton? = null,
        override val recommendType: String? = null,
        override val total: String? = null,
        val data: List<GoodsOverviewContent> = emptyList(),
        val paging: Paging? = null
    ) : GoodsRelatedContent()

    /**
     * 콘텐츠 타입
     */
    enum class ContentType(val value: String) {
        // Each entry pairs with one subclass, and value is a separate string from the entry name;
        // for example, Catalogs carries "RelatedCatalogs".
        Styles("GoodsRelatedStyles"),
        Catalogs("RelatedCatalogs"),
        Recommended("GoodsRecommendedGoodsList"),
    }
}
