/*
 * Related styles component: an optional action button and title over a list of styles, with a
 * recommend type and a text total.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.shop.ActionButton
import com.tortefen.network.model.style.BaseStyle
import java.util.ArrayList

/**
 * 상품 관련 스타일 리스트 (component "__type__": "GoodsRelatedStyles")
 */
class GoodsRelatedStylesContent : BaseContent {
    override var __type__: String = "GoodsRelatedStyles"
    var button : ActionButton? = null
    var title : String? = null
    /**
     * Elements are typed as the BaseStyle supertype.
     */
    var data : ArrayList<BaseStyle>? = null
    var recommendType : String? = null
    var total : String? = null
}
