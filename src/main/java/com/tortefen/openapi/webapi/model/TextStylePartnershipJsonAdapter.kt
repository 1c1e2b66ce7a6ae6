/*
 * Reads and writes TextStylePartnership as a one-key JSON object, skipping any other keys and
 * requiring text to be present and non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextStylePartnershipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextStylePartnership>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )

    override fun fromJson(reader: JsonReader): TextStylePartnership {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value throws immediately, while a repeated key simply overwrites the
                    // earlier string.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
                }
            }
        }
        reader.endObject()
        // Absence is caught only after the whole object has been consumed, so an empty object {}
        // fails here.
        return TextStylePartnership(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TextStylePartnership?) {
        // Null values are rejected; callers that need them must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 equals the result length: 21 for the prefix, 20 for the name and 1 for the
        // parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("TextStylePartnership").append(')')
        }
    }
}
