/*
 * Converts GoodsQuestionResponseAnswers to and from a JSON object with string fields id and text.
 * fromJson matches each key against a fixed options table, reads both values through one shared
 * String adapter and skips keys it does not know. It builds the object only after the closing
 * brace, so both fields must be present and non-null. toJson writes id and then text through the
 * same adapter, whatever order the input had.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsQuestionResponseAnswersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsQuestionResponseAnswers>() {

    /**
     * Index order matters: selectName returns 0 for id, 1 for text and -1 for any other key,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

    private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(),
        "id")

    /**
     * The capacity of 50 is the 21-character prefix, plus the 28-character type name, plus the
     * closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GoodsQuestionResponseAnswers").append(')')
    }
    override fun fromJson(reader: JsonReader): GoodsQuestionResponseAnswers {
        var localId: kotlin.String? = null
        var localText: kotlin.String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, the later value overwrites the earlier one. An explicit
                // JSON null fails here with unexpectedNull instead of at construction.
                0 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)

                1 -> localText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed to consume the unknown key and its whole value, nested
                    // or not, so the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return GoodsQuestionResponseAnswers(
                id = localId ?: throw Util.missingProperty("id", "id", reader),
                text = localText ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value: GoodsQuestionResponseAnswers?) {
        if (value == null) {
            // Null is rejected; a caller that must write null has to wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
