/*
 * Reads a list of Old_Goods from either a bare JSON array or an object that wraps that array under
 * "data". Each element is deserialized through the Gson context, and the non-null results are
 * collected into a new list.
 */
package com.tortefen.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.tortefen.network.model.oldgoods.Old_Goods
import java.lang.reflect.Type

class GoodsListDeserializer: JsonDeserializer<List<Old_Goods>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<Old_Goods> =
        if (json == null) {
            emptyList()
        } else {
            extractListData(json, context)
        }

    private fun extractListData(
        jsonElement: JsonElement,
        context: JsonDeserializationContext?
    ): MutableList<Old_Goods> {
        val list = mutableListOf<Old_Goods>()
        // An object without a "data" key is passed on unchanged, so asJsonArray throws
        // IllegalStateException for it. Elements the context returns as null are dropped, and a
        // null context yields an empty list.
        jsonElement.let { extractData(it).asJsonArray }
            .forEach { json ->
                context?.deserialize<Old_Goods>(
                    json,
                    Old_Goods::class.java
                )?.let { list.add(it) }
            }
        return list
    }

    // Unwraps a "data" envelope when the payload is an object instead of an array
    private fun extractData(jsonElement: JsonElement) =
        if (!jsonElement.isJsonArray && jsonElement.asJsonObject.has("data")) {
            jsonElement.asJsonObject.get("data")
        } else {
            jsonElement
        }
}
