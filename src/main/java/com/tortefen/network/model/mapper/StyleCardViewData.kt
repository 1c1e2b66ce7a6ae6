/*
 * Flattens StyleCard and StyleContent network models into one mutable, Serializable object that
 * views bind to. Two factory methods copy fields, turn missing counts and flags into 0 or false,
 * and attach the reactions, goods, referrer and collection ids the caller passes in; a list helper
 * maps a whole card list. For QnA posts the factories then split the description into a question
 * title and a body, so description must already be set at that point. The instance methods build
 * review text, return null past the end of the picture or video lists, and keep the like flag and
 * like count in step.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.Picture
import com.tortefen.network.model.StyleCard
import com.tortefen.network.model.User
import com.tortefen.network.model.content.review.GoodsReviewInfo
import com.tortefen.network.model.content.review.ReviewStyleContent
import com.tortefen.network.model.content.style.StyleContent
import com.tortefen.network.model.content.style.VideoContent
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.search.AdOutLink

import java.io.Serializable
import java.util.ArrayList
import java.util.NoSuchElementException

// View Data Object for binding view components
class StyleCardViewData : Serializable {
    var id: String? = null
    var author: User? = null
    var pictures: ArrayList<Picture>? = null
    var description: String? = null
    var commentsCount: Int = 0
    var likesCount: Int = 0
    var goods: ArrayList<Goods>? = null
    var goodsCount: Int = 0
    var collectsCount: Int = 0
    var visitCount: Int = 0
    var isReview: Boolean = false
    var linkEnabled: Boolean = false
    var permalink: String? = null
    /**
     * Set to -1 for every item mapped through fromStyleCardList; otherwise it is whatever the
     * caller passes.
     */
    var position: Int = 0
    var reactions: StyleReactionData?  = null
    var videos: ArrayList<VideoContent>? = null
    var referrer: String? = null
    var sponsored: Boolean = false
    var outlink: AdOutLink? = null
    var relatedCollectionId: String? = null
    var relatedCollectionAuthorId: String? = null
    var createdAt: String? = null
    var taggedGoodsIds: ArrayList<Int>? = null
    var relatedGoodsCount: Int = 0
    /**
     * Stays Style unless a factory maps a known type string.
     */
    var type = StyleType.Style
    /**
     * Filled only for QnA posts by parseQuestionTitle; stays null for every other type.
     */
    var questionTitle: String? = null
    var itemsCount: Int = 0
    var review: GoodsReviewInfo? = null

    enum class StyleType constructor(val value: String) {
        Style("style"),
        QnA("qna"),
        Review("review"),
        SecondhandStyle("secondhand");

        companion object {
            /**
             * Matches on the wire value, so "qna" gives QnA. A null string, or one that matches no
             * value such as "video", makes first throw NoSuchElementException, and that case also
             * falls back to Style.
             */
            fun getType(type: String?) : StyleType {
                return if (type != null) {
                    try {
                        StyleType.values().first { styleType -> styleType.value == type }
                    } catch (e: NoSuchElementException) {
                        Style
                    }
                } else {
                    Style
                }
            }
        }
    }

    companion object {
        /**
         * A null list gives an empty result. Each card gets position -1 and no reactions, goods,
         * referrer or collection ids.
         */
        fun fromStyleCardList(styleCards: ArrayList<StyleCard>?) : ArrayList<StyleCardViewData> {
            val styleViewDataList = ArrayList<StyleCardViewData>()
            styleCards?.forEach {
                styleViewDataList.add(fromStyleCard(it, -1))
            }
            return styleViewDataList
        }

        fun fromStyleCard(style: StyleCard?, position: Int, reactions: StyleReactionData? = null, mappedGoods: ArrayList<Goods>? = null, referrer: String? = null, relatedCollectionId: String? = null, relatedCollectionAuthorId: String? = null): StyleCardViewData {
            val convertedData = StyleCardViewData()
            convertedData.id  = style?.id
            convertedData.author = style?.author
            convertedData.pictures  = style?.pictures
            convertedData.description  = style?.description
            convertedData.outlink = style?.outlink
            convertedData.commentsCount = style?.commentsCount ?: 0
            // The elvis operator binds tighter than the comparison, so a missing or negative count
            // becomes 0. For example, -3 gives 0 and 12 gives 12.
            convertedData.likesCount = if (style?.likesCount ?: 0 > 0) (style?.likesCount ?: 0) else 0
            convertedData.collectsCount = style?.collectCount ?: 0
            convertedData.goodsCount = style?.goodsCount ?: 0
            convertedData.visitCount = style?.visitCount ?: 0
            convertedData.isReview = style?.isReview ?: false
            convertedData.linkEnabled  = style?.linkEnabled ?: false
            convertedData.videos  = style?.videos
            // A missing permalink becomes an empty string rather than null.
            convertedData.permalink  = style?.permalink ?: ""
            convertedData.position = position
            convertedData.reactions  = reactions
            convertedData.goods = mappedGoods
            convertedData.referrer = referrer
            convertedData.relatedCollectionId = relatedCollectionId
            convertedData.relatedCollectionAuthorId = relatedCollectionAuthorId
            convertedData.sponsored = style?.sponsored ?: false
            convertedData.createdAt = style?.createdAt
            convertedData.relatedGoodsCount = style?.relatedGoodsCount ?: 0
            convertedData.type = StyleType.getType(style?.type)
            // Runs after description was assigned above, because it rewrites description in place.
            if (style?.type == StyleType.QnA.value) {
                convertedData.parseQuestionTitle()
            }
            convertedData.itemsCount = style?.itemsCount ?: 0
            convertedData.review = style?.review
            return convertedData
        }

        /**
         * Unlike fromStyleCard, linkEnabled comes from the author and not from the style. The
         * review is copied only when the content is a ReviewStyleContent.
         */
        fun fromStyleContent(style: StyleContent?, position: Int, reactions: StyleReactionData?, mappedGoods: ArrayList<Goods>?, referrer: String?, relatedCollectionId: String? = null, relatedCollectionAuthorId: String? = null): StyleCardViewData {
            val convertedData = StyleCardViewData()
            convertedData.id  = style?.id
            val user = style?.author
            // style의 createdAt을 author에 담아준다.
            if (style != null && user != null) {
                // This writes into the User object shared with the source content, so the caller's
                // author also changes.
                user.styleCreatedAt = style.createdAt
            }
            convertedData.author = user
            convertedData.pictures  = style?.pictures
            convertedData.description  = style?.description
            convertedData.goods = mappedGoods
            convertedData.outlink = style?.outlink
            convertedData.commentsCount = style?.commentsCount ?: 0
            convertedData.likesCount = if (style?.likesCount ?: 0 > 0) (style?.likesCount ?: 0) else 0
            convertedData.goodsCount = style?.goodsCount ?: 0
            convertedData.isReview = style?.isReview ?: false
            // Stays false whenever the style or its author is missing.
            convertedData.linkEnabled  = style != null && user != null && user.linkEnabled
            convertedData.videos  = style?.videos
            convertedData.permalink  = style?.permalink ?: ""
            convertedData.position = position
            convertedData.reactions  = reactions
            convertedData.referrer = referrer
            convertedData.relatedCollectionId = relatedCollectionId
            convertedData.relatedCollectionAuthorId = relatedCollectionAuthorId
            convertedData.type = StyleType.getType(style?.type)
            // Checks the mapped enum rather than the raw string. For known values the result is
            // the same as in fromStyleCard.
            if (convertedData.type == StyleType.QnA) {
                convertedData.parseQuestionTitle()
            }
            convertedData.createdAt = style?.createdAt
            convertedData.itemsCount = style?.itemsCount ?: 0
            convertedData.relatedGoodsCount = style?.relatedGoodsCount ?: 0
            convertedData.collectsCount = style?.collectsCount ?: 0
            if (style is ReviewStyleContent) {
                convertedData.review = style.review
            }
            convertedData.visitCount = style?.visitCount ?: 0
            return convertedData
        }
    }

    /**
     * Treats the first line as the title. "Size?\r\nIs it big" gives the title "Size?" and the
     * description "Is it big". Without a newline, the whole text becomes the title and description
     * is kept as it is. A null or empty description is left untouched.
     */
    private fun parseQuestionTitle() {
        //replace line separator
        this.description = this.description?.replace("\r\n", "\n")

        this.description?.length?.let{
            if (it > 0) {
                val index = this.description?.indexOf("\n") ?: -1
                if (index != -1) {
                    this.splitQuestionTitle(index, 1)
                } else {
                    this.questionTitle = this.description
                }
            }
        }
    }

    /**
     * offset is the length of the separator to skip, 1 for "\n", so the body starts just after the
     * newline. If an index is out of range, both fields are left unchanged.
     */
    private fun splitQuestionTitle(regexIndex: Int, offset: Int) {
        this.description?.let {
            try {
                this.questionTitle = this.description?.substring(0, regexIndex)
                this.description = this.description?.substring(regexIndex + offset, it.length)
            } catch (e: IndexOutOfBoundsException) {
                //Do nothing
            }
        }
    }

    fun buildReviewGoodsOptionText(): String {
        // Returns an empty string when there is no review or no option text.
        return this.review?.optionInfo?.optionText ?: ""
    }

    /**
     * Joins the positive height and weight, so 170 and 60 give "170cm, 60kg". Height only gives
     * "170cm", weight only gives "60kg", and neither gives an empty string. A value of zero or
     * below is left out.
     */
    fun buildReviewerSpecText(): String {
        var specText = ""
        // The receiver may be null, which is why the checks below use safe calls and compare with
        // true.
        with (this.review?.reviewerInfo) {
            if (this?.haveHeight() == true) {
                val height = this.reviewerHeight!!
                if (height > 0) {
                    specText = "${height}cm"
                }
            }
            if (this?.haveWeight() == true) {
                val weight = this.reviewerWeight!!
                if (weight > 0) {
                    // if specText 에 value가 있다면 ", "를 넣어주고, 아니면 넣어주지 않음
                    specText += if (specText.isNotEmpty()) { ", " } else { "" }
                    specText += "${weight}kg"
                }
            }
        }
        return specText
    }

    fun pictureAt(index: Int) : Picture? {
        // Returns null when the list is null or the index is at or past its size.
        return if ((this.pictures?.size ?: 0) > index) this.pictures?.get(index) else null
    }

    fun videoAt(index: Int) : VideoContent? {
        return if ((this.videos?.size ?: 0) > index) this.videos?.get(index) else null
    }

    /**
     * Creates reactions on first use. Each call moves likesCount by one whatever the previous
     * isLiked value was, and unliking never takes the count below zero.
     */
    fun updateLikeStatus(status: Boolean) {
        if (this.reactions == null) {
            this.reactions = StyleReactionData()
        }
        this.reactions?.isLiked = status
        if (status) {
            this.likesCount += 1
        } else {
            if (this.likesCount > 0) {
                this.likesCount -= 1
            }
        }
    }
}
