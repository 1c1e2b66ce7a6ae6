/*
 * Converts the style JSON object to and from GoodsReviewCreate201ResponseGoodsReviewStyle, using
 * only the required integer "id". Unknown keys are skipped when reading. A null value is rejected
 * when writing.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsReviewCreate201ResponseGoodsReviewStyleJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsReviewCreate201ResponseGoodsReviewStyle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(${"GoodsReviewCreate201ResponseGoodsReviewStyle"})"

    override fun fromJson(reader: JsonReader): GoodsReviewCreate201ResponseGoodsReviewStyle {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws unexpectedNull immediately, while an absent key is
                // detected only after endObject.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // For example, {"id":5,"name":"x"} skips "name" and its value and yields id 5.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} ends the loop with id null and throws missingProperty here.
        return GoodsReviewCreate201ResponseGoodsReviewStyle(id = id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: GoodsReviewCreate201ResponseGoodsReviewStyle?): Unit {
        if (value == null) {
            // Null values are accepted only when the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
