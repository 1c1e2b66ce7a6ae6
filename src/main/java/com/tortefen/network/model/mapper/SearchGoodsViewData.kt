package com.tortefen.network.model.mapper

import com.tortefen.network.model.shop.content.GoodsOverviewContent

class SearchGoodsViewData(
    var relatedKeywords: List<String>? = null, // 연관검색어
    var goodsList: ArrayList<GoodsOverviewContent>? = null, // 상품 리스트
    var goodsTotal: Int = 0 // 상품 전체 수
)
