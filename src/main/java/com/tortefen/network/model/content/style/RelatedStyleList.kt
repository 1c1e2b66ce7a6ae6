/*
 * Mutable serializable holder for a related-style list, with a title, a nullable list of
 * BaseStyle, a nextUrl string and a map of algorithm entries.
 */
package com.tortefen.network.model.content.style

import com.tortefen.network.model.style.BaseStyle

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * 연관 스타일 리스트 응답 모델
 */
class RelatedStyleList : Serializable {
    var title: String? = null
    var data: ArrayList<BaseStyle>? = null
    var nextUrl: String? = null
    /**
     * Keys are strings, and each value is a ContentAlgorithm that wraps one nullable algorithm
     * string.
     */
    var algorithms: HashMap<String, ContentAlgorithm>? = null

    /**
     * 컨텐츠 알고리즘
     */
    class ContentAlgorithm : Serializable {
        var algorithm: String? = null
    }
}
