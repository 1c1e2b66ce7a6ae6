package com.tortefen.network.model.goods

/**
 * 상품 관련 콘텐츠 정보. 다양한 종류의 정보를 전부 가지고 있다.
 */
data class GoodsRelatedContents(
    val data: List<GoodsRelatedContent> = emptyList()
)
