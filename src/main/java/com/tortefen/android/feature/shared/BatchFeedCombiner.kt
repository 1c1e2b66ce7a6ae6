/*
 * Combines three batch responses (comment JSON, style reactions and a goods map keyed by string)
 * into one BatchFeedData carrying a fixed item count. It serves as the zip function of an RxJava
 * Single.
 */
package com.tortefen.android.feature.shared

import com.google.gson.JsonObject
import com.tortefen.network.model.BaseFeedData
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.goods.Goods

class BatchFeedCombiner(private val size: Int) : io.reactivex.functions.Function3<JsonObject, StyleReaction, Map<String, ArrayList<Goods>>, BaseFeedData.BatchFeedData> {

    override fun apply(commentObject: JsonObject, styleReaction: StyleReaction, stringGoodsMap: Map<String, ArrayList<Goods>>): BaseFeedData.BatchFeedData {
        return BaseFeedData.BatchFeedData(commentObject, styleReaction, stringGoodsMap, size)
    }

}
