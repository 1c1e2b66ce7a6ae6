/*
 * Extends the base feed with recommended styles, advertisements and danchu cards, and passes the
 * base feed's per-style updates on to the recommended styles. Goods maps and reactions go to the
 * superclass first and are then applied to recommendedNews. Both id-string builders put the feed
 * data's ids first, add the recommendedNews ids after them, and join the result with IdUtils.
 */
package com.tortefen.network.model.feed

import com.tortefen.common.IdUtils
import com.tortefen.network.model.Advertisement
import com.tortefen.network.model.AdvertisementFlickable
import com.tortefen.network.model.BaseFeedData
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.feed.hot.DanchuCard
import com.tortefen.network.model.feed.hot.DialogueContent
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.style.BaseStyle

class StyleFeed: BaseFeedData() {
    var danchuCard: DanchuCard? = null
    var dialogueContents: ArrayList<DialogueContent>? = null
    var danchuCards: List<DanchuCard> = emptyList()

    var advertisementsFlickable: AdvertisementFlickable? = null
    var advertisements: ArrayList<Advertisement>? = null

    var thumbnailAdvertisementFlickable: AdvertisementFlickable? = null
    var thumbnailAdvertisements: ArrayList<Advertisement>? = null
    var thumbnailRecommendedNews: ArrayList<BaseStyle>? = null

    var recommendedNews: ArrayList<BaseStyle>? = null
    /**
     * Only recommended styles whose id is a key in goodsMap get taggedGoods, and the rest keep
     * their current value.
     */
    override fun addGoodsMap(goodsMap: Map<String, java.util.ArrayList<Old_Goods>>) {
        super.addGoodsMap(goodsMap)
        recommendedNews?.let {
            it.filter { goodsMap.containsKey(it.id) }.forEach {
                it.taggedGoods = goodsMap[it.id]
            }
        }
    }
    override fun addReaction(reaction: StyleReaction) {
        super.addReaction(reaction)
        if (recommendedNews?.isNotEmpty() == true) {
            recommendedNews?.run {
                forEach {
                    // Each recommended style's flagged and liked state is overwritten with the
                    // reaction's value for its id.
                    it.isFlagged = reaction.getFlagged(it.id)
                    it.isLiked = reaction.getLiked(it.id)
                }
            }
        }
    }

    override fun getStyleIds(): String {
        // Once built, the string is cached in mStyleIds, so later changes to data or
        // recommendedNews are not reflected while the cache is set. For example, feed ids a and b
        // plus recommended id c are joined in the order a, b, c.
        if (mStyleIds == null) {
            mStyleIds = data
                .filterNotNull()
                .map { it.id }
                .toMutableList()
                .let {
                    // Recommended ids are appended after the feed ids in their own order, and a
                    // null recommendedNews adds nothing.
                    recommendedNews?.run {
                        it.addAll(this.map { style -> style.id })
                    }
                    it
                }
                .let { IdUtils.joinIds(ArrayList(it)) }
        }
        return mStyleIds!!
    }

    /**
     * Unlike getStyleIds, this is rebuilt on every call, and only styles with goodsCount above
     * zero contribute.
     */
    override fun getStyleIdsForGoods(): String? {
        return data
            .filter { it != null && it.goodsCount > 0 }
            .map { it.id }
            .toMutableList()
            .apply {
                recommendedNews?.run {
                    addAll(this.filter { it.goodsCount > 0 }.map { it.id })
                }
            }
            .let { IdUtils.joinIds(ArrayList(it)) }
    }

    /**
     * True only when danchuCard exists and its amount is non-null.
     */
    fun haveDanchuCard() = danchuCard?.amount != null
}
