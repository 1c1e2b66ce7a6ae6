/*
 * Holds a style together with the optional extras for its detail card. Only the style is needed to
 * construct it; the other fields start null and are set later.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.Payload
import com.tortefen.network.model.TagList
import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.content.style.RelatedStyleGoodsList
import com.tortefen.network.model.content.style.RelatedStyles
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag

import java.io.Serializable

/**
 * Because the class is Serializable, every non-null value stored in these fields must also be
 * serializable, or Java serialization throws at runtime.
 */
class StyleCardDetailViewData(
    var style: BaseStyle
) : Serializable, Payload {

    var secondhandSeller: SecondhandUser? = null

    var brandTags: List<BrandTag>? = null

    var relatedStyles: RelatedStyles? = null

    var relatedGoods: RelatedStyleGoodsList? = null

    var commentsOverview: CommentList? = null

    var items: TagList? = null

}
