/*
 * Converts ApiViewReviewV1GoodsReviewStyleMedia to and from JSON objects with Moshi, mapping
 * "__type__" to type. Both properties are required and non-null, so fromJson needs no bit mask and
 * no reflective constructor. It reads keys in any order and skips unknown ones. It throws as soon
 * as either value arrives as null, and once the object ends it throws for whichever is missing,
 * checking type first. toJson writes "__type__" then "id".
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiViewReviewV1GoodsReviewStyleMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ApiViewReviewV1GoodsReviewStyleMedia>() {
    /**
     * Index 0 is "__type__", index 1 is "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__type__", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Int::class.java is the primitive int here, unlike the boxed lookup used where id may be
     * null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String {
        // 58 is 21 + 36 characters of the class name + 1.
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("ApiViewReviewV1GoodsReviewStyleMedia").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiViewReviewV1GoodsReviewStyleMedia {
        var type: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "__type__", reader)
                    }
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    // Guards the non-null constructor argument; a repeated id key keeps only the
                    // last value.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"id":3} ends here with missingProperty for type even though id was read.
        if (type == null) {
            throw Util.missingProperty("type", "__type__", reader)
        } else if (id != null) {
            return ApiViewReviewV1GoodsReviewStyleMedia(type, id)
        } else {
            throw Util.missingProperty("id", "id", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiViewReviewV1GoodsReviewStyleMedia?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__type__")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
