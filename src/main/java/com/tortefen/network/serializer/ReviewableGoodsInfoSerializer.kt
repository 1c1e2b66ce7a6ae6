/*
 * Turns a ReviewableGoodsInfo into a Gson JSON object. The user goods id is written directly as a
 * property. Goods and optionInfo are handed back to the context, so whatever serializers are
 * registered for their types produce those nested values.
 */
package com.tortefen.network.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import java.lang.reflect.Type
import java.text.ParseException

class ReviewableGoodsInfoSerializer : JsonSerializer<ReviewableGoodsInfo?> {
    override fun serialize(
        src: ReviewableGoodsInfo?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null source or context throws a ParseException at offset 0 instead of producing JSON
        // null.
        if (context == null || src == null) {
            throw ParseException("parser error $src", 0)
        }

        val reviewableGoodsInfo = JsonObject()
        reviewableGoodsInfo.addProperty("userGoodsId", src.userGoodsId)
        reviewableGoodsInfo.add("goods", context.serialize(src.goods))
        reviewableGoodsInfo.add("optionInfo", context.serialize(src.optionInfo))

        return reviewableGoodsInfo
    }
}
