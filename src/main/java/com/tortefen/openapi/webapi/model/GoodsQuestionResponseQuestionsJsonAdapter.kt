/*
 * Converts GoodsQuestionResponseQuestions to and from a JSON object with keys id, text and
 * answers. fromJson reads the two strings through one shared String adapter and the answers array
 * through a list adapter whose elements use the answer adapter. Unknown keys are skipped, and keys
 * may appear in any order. All three values are held in locals until endObject and are then
 * checked for presence in the order id, text, answers. toJson rejects null and always writes the
 * keys in the order id, text, answers.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoodsQuestionResponseQuestionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsQuestionResponseQuestions>() {

    /**
     * The positions 0, 1 and 2 here must match the when branches in fromJson; reordering this list
     * without them would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "answers")

    private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(),
        "id")

    /**
     * This list adapter reads each array element with the GoodsQuestionResponseAnswers adapter,
     * which requires both id and text in every answer.
     */
    private val listOfGoodsQuestionResponseAnswersAdapter: JsonAdapter<kotlin.collections.List<GoodsQuestionResponseAnswers>?> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, GoodsQuestionResponseAnswers::class.java), emptySet(), "answers")

    /**
     * The capacity of 52 is the 21-character prefix, plus the 30-character type name, plus the
     * closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(52) {
        append("GeneratedJsonAdapter(").append("GoodsQuestionResponseQuestions").append(')')
    }
    override fun fromJson(reader: JsonReader): GoodsQuestionResponseQuestions {
        var localId: kotlin.String? = null
        var localText: kotlin.String? = null
        var localAnswers: kotlin.collections.List<GoodsQuestionResponseAnswers>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)

                1 -> localText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)

                2 -> localAnswers =
                        listOfGoodsQuestionResponseAnswersAdapter.fromJson(reader) ?: throw
                        // A null answers value throws, but an empty array gives a question with no
                        // answers.
                        Util.unexpectedNull("answers", "answers", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the unknown name and then its value keeps the loop on the next
                    // key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // When several keys are missing, the error names the first one checked: id, then text,
        // then answers.
        return GoodsQuestionResponseQuestions(
                id = localId ?: throw Util.missingProperty("id", "id", reader),
                text = localText ?: throw Util.missingProperty("text", "text", reader),
                answers = localAnswers ?: throw Util.missingProperty("answers", "answers", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value: GoodsQuestionResponseQuestions?) {
        if (value == null) {
            // Null is rejected; use nullSafe() to allow writing null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("answers")
        listOfGoodsQuestionResponseAnswersAdapter.toJson(writer, value.answers)
        writer.endObject()
    }
}
