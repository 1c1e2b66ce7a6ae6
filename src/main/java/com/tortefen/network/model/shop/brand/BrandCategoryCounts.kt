package com.tortefen.network.model.shop.brand

/**
 * 브랜드 카테고리 목록 불러오기 시 함께 내려오는 카테고리별 브랜드 개수
 * {
 *    "data": {
 *        "7": 5,
 *        "13": 5,
 *        "17": 4,
 *        "237": 3,
 *        "all": 17,
 *        "43": 17,
 *        "40": 15
 *    }
 *}
 */
class BrandCategoryCounts {
    /**
     * Keys are category ids as strings plus "all"; null until assigned.
     */
    var data: Map<String, Int>? = null
}
