/*
 * Converts ApiViewReviewV1GoodsReviewText to and from a JSON object holding a single "description"
 * string with Moshi. fromJson skips every other key. It throws on a null description as soon as it
 * is read, and on an absent one after the object closes. toJson writes that one key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiViewReviewV1GoodsReviewTextJsonAdapter(moshi: Moshi) : JsonAdapter<ApiViewReviewV1GoodsReviewText>() {
    /**
     * With one known name, selectName returns only 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String {
        // 52 is 21 + 30 characters of the class name + 1.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("ApiViewReviewV1GoodsReviewText").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiViewReviewV1GoodsReviewText {
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Any other key is ignored along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} or {"title":"x"} reaches the else branch and throws missingProperty for
        // description.
        return if (description != null) {
            ApiViewReviewV1GoodsReviewText(description)
        } else {
            throw Util.missingProperty("description", "description", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiViewReviewV1GoodsReviewText?) {
        // Only non-null values are accepted here; wrap with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
