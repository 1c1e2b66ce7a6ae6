/*
 * Converts a review JSON object with keys "id" and "style" to and from
 * GoodsReviewCreate201ResponseGoodsReview. fromJson accepts the keys in any order, requires a
 * non-null "id", treats "style" as optional and skips any other key. toJson always writes both
 * keys, and style is written through the nested style adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsReviewCreate201ResponseGoodsReviewJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsReviewCreate201ResponseGoodsReview>() {

    /**
     * The index of each name here must match a branch below: 0 is "id" and 1 is "style".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "style")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val styleAdapter = moshi.adapter<GoodsReviewCreate201ResponseGoodsReviewStyle?>(GoodsReviewCreate201ResponseGoodsReviewStyle::class.java, emptySet(), "style")

    override fun toString(): String = "GeneratedJsonAdapter(${"GoodsReviewCreate201ResponseGoodsReview"})"

    override fun fromJson(reader: JsonReader): GoodsReviewCreate201ResponseGoodsReview {
        var id: Int? = null
        var style: GoodsReviewCreate201ResponseGoodsReviewStyle? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails at once with unexpectedNull; an absent id is
                // caught after the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Both an absent style and a JSON null style leave it null.
                1 -> style = styleAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // both skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"style":{"id":3}} reaches this line with id still null and throws
        // missingProperty.
        return GoodsReviewCreate201ResponseGoodsReview(id = id ?: throw Util.missingProperty("id", "id", reader), style = style)
    }

    override fun toJson(writer: JsonWriter, value: GoodsReviewCreate201ResponseGoodsReview?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("style")
        // The "style" key is emitted even when style is null.
        styleAdapter.toJson(writer, value.style)
        writer.endObject()
    }
}
