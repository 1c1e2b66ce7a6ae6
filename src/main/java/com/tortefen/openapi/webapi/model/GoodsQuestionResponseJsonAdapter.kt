/*
 * Converts GoodsQuestionResponse to and from a JSON object whose only recognised key is questions.
 * fromJson walks the object's keys and hands the questions array to a list adapter. That list
 * adapter reads each element as a GoodsQuestionResponseQuestions, so errors inside a question come
 * from the nested adapter. Any other key is skipped. The result is built only after endObject, and
 * a missing questions key throws. toJson rejects null and writes the single questions field.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoodsQuestionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsQuestionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("questions")

    /**
     * The parameterized List type makes Moshi return a collection adapter that delegates each
     * array element to the element type's adapter.
     */
    private val listOfGoodsQuestionResponseQuestionsAdapter: JsonAdapter<kotlin.collections.List<GoodsQuestionResponseQuestions>?>
            = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
        GoodsQuestionResponseQuestions::class.java), emptySet(), "questions")

    /**
     * The capacity of 43 is the 21-character prefix, plus the 21-character type name, plus one for
     * the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GoodsQuestionResponse").append(')')
    }
    override fun fromJson(reader: JsonReader): GoodsQuestionResponse {
        var localQuestions: kotlin.collections.List<GoodsQuestionResponseQuestions>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> localQuestions =
                        listOfGoodsQuestionResponseQuestionsAdapter.fromJson(reader) ?: throw
                        // A JSON null for questions throws here. An empty array is accepted and
                        // becomes an empty list.
                        Util.unexpectedNull("questions", "questions", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps unknown fields from breaking the parse.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return GoodsQuestionResponse(
                questions = localQuestions ?: throw Util.missingProperty("questions", "questions", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value: GoodsQuestionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("questions")
        listOfGoodsQuestionResponseQuestionsAdapter.toJson(writer, value.questions)
        writer.endObject()
    }
}
