/*
 * Converts GetLatestGoodsReview200V1Goods to and from JSON objects with Moshi, handing each field
 * to a per-type adapter fetched once from the Moshi instance in the constructor. Reading gathers
 * the four fields in whatever order they arrive, skips unrecognised keys and builds the object
 * only after the closing brace, so an absent or explicit null field fails the whole read. Writing
 * emits the four keys in a fixed order and rejects a null value outright.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetLatestGoodsReview200V1GoodsJsonAdapter(moshi: Moshi) : JsonAdapter<GetLatestGoodsReview200V1Goods>() {
    /**
     * Key positions here are the indexes selectName returns, so 0 is "id" and 3 is
     * "orderItemOption"; reordering this list requires reordering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "picture", "orderItemOption")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java, emptySet(), "picture")
    private val getLatestGoodsReview200V1GoodsOrderItemOptionAdapter: JsonAdapter<GetLatestGoodsReview200V1GoodsOrderItemOption> = moshi.adapter(GetLatestGoodsReview200V1GoodsOrderItemOption::class.java, emptySet(), "orderItemOption")

    /**
     * The capacity 52 is the exact length of the result: 21 characters of prefix, 30 of the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("GetLatestGoodsReview200V1Goods").append(')')
    }

    override fun fromJson(reader: JsonReader): GetLatestGoodsReview200V1Goods {
        var id: Int? = null
        var name: String? = null
        var picture: Picture? = null
        var orderItemOption: GetLatestGoodsReview200V1GoodsOrderItemOption? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields id 2.
                when (selectName(options)) {
                    0 -> id = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                    1 -> name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                    2 -> picture = pictureAdapter.fromJson(reader)
                        ?: throw unexpectedNull("picture", "picture", reader)
                    3 -> orderItemOption = getLatestGoodsReview200V1GoodsOrderItemOptionAdapter.fromJson(reader)
                        ?: throw unexpectedNull("orderItemOption", "orderItemOption", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            // Absence is checked only here, after the whole object is consumed, and in argument
            // order, so input {"id":3} reports "name" as the missing property.
            endObject()
            return GetLatestGoodsReview200V1Goods(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                picture = picture ?: throw missingProperty("picture", "picture", reader),
                orderItemOption = orderItemOption ?: throw missingProperty("orderItemOption", "orderItemOption",
                        reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetLatestGoodsReview200V1Goods?) {
        // Null input ends the write before any token is emitted, so the writer is left untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            intAdapter.toJson(writer, value.id)
            name("name")
            stringAdapter.toJson(writer, value.name)
            name("picture")
            pictureAdapter.toJson(writer, value.picture)
            name("orderItemOption")
            getLatestGoodsReview200V1GoodsOrderItemOptionAdapter.toJson(writer, value.orderItemOption)
            endObject()
        }
    }
}
