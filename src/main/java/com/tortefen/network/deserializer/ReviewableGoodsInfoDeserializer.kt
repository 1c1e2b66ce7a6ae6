/*
 * Builds a ReviewableGoodsInfo from a Gson JSON object. It copies userGoodsId as a string and
 * passes the goods and optionInfo sub-objects back to the Gson context to be parsed as their own
 * classes.
 */
package com.tortefen.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.tortefen.network.model.content.review.ReviewableGoods
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.content.review.ReviewableOptionInfo
import java.lang.reflect.Type
import java.text.ParseException

class ReviewableGoodsInfoDeserializer: JsonDeserializer<ReviewableGoodsInfo> {
    @Throws(ParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ReviewableGoodsInfo {
        // A null json skips the let block and reaches the elvis, so this ParseException is raised
        // for null input, always with offset 0.
        return json?.asJsonObject?.let { item ->
            ReviewableGoodsInfo().apply {
                userGoodsId = item["userGoodsId"]?.asString
                // If context is null, goods and optionInfo stay null rather than failing.
                goods = context?.deserialize(item["goods"], ReviewableGoods::class.java)
                optionInfo = context?.deserialize(item["optionInfo"], ReviewableOptionInfo::class.java)
            }
        } ?: throw ParseException("parser error $json", 0)
    }
}
