/*
 * Reads and writes ApiViewReviewV1GoodsReviewQnaList as a JSON object with two string fields, both
 * handled by a single String adapter from Moshi. fromJson accepts the keys in any order and skips
 * unknown ones. It builds the object only after endObject, so both IDs must appear and be
 * non-null. toJson always writes questionId first, then answerId.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiViewReviewV1GoodsReviewQnaListJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiViewReviewV1GoodsReviewQnaList>() {

    /**
     * The position of each name here equals its case number in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questionId",
            "answerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "questionId")

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("ApiViewReviewV1GoodsReviewQnaList").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiViewReviewV1GoodsReviewQnaList {
        var questionId: String? = null
        var answerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here immediately; a key that never appears fails
                    // below through missingProperty, once the whole object has been read.
                    questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "questionId",
                            reader)

                }
                1 -> {
                    answerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId", "answerId", reader)

                }
            }
        }
        reader.endObject()
        return ApiViewReviewV1GoodsReviewQnaList(
            questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
            answerId = answerId ?: throw Util.missingProperty("answerId", "answerId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiViewReviewV1GoodsReviewQnaList?) {
        // Null is rejected; wrap this adapter with nullSafe() to write null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionId")
        stringAdapter.toJson(writer, value.questionId)
        writer.name("answerId")
        stringAdapter.toJson(writer, value.answerId)
        writer.endObject()
    }
}
