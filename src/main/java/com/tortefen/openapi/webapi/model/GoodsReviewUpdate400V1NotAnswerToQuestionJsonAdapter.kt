/*
 * Converts JSON objects with optional "questionId" and "invalidAnswerId" string keys into
 * GoodsReviewUpdate400V1NotAnswerToQuestion, and back, for Moshi. fromJson reads the keys in any
 * order and clears one mask bit for each key seen. It uses the direct constructor only when both
 * keys were present. Otherwise the defaults constructor, looked up once and cached in
 * constructorRef, fills the missing fields from their null defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsReviewUpdate400V1NotAnswerToQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsReviewUpdate400V1NotAnswerToQuestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("questionId",
            "invalidAnswerId")

    /**
     * One nullable-string adapter serves both fields, because both are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "questionId")

    @Volatile
    private var constructorRef: Constructor<GoodsReviewUpdate400V1NotAnswerToQuestion>? = null

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("GoodsReviewUpdate400V1NotAnswerToQuestion").append(
                    ')')
        }

    override fun fromJson(reader: JsonReader): GoodsReviewUpdate400V1NotAnswerToQuestion {
        var questionId: String? = null
        var invalidAnswerId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and its mask bit is simply
                    // cleared again.
                    questionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    invalidAnswerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -4 means both keys appeared. Example: input with only questionId gives -1 and
        // -2 = -2, so the reflective path runs, and the bit that is still set makes
        // invalidAnswerId take its default of null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GoodsReviewUpdate400V1NotAnswerToQuestion(
                questionId = questionId,
                invalidAnswerId = invalidAnswerId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<GoodsReviewUpdate400V1NotAnswerToQuestion> =
                    this.constructorRef ?: GoodsReviewUpdate400V1NotAnswerToQuestion::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the defaults constructor's
            // signature requires.
            return localConstructor.newInstance(
                questionId,
                invalidAnswerId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate400V1NotAnswerToQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionId")
        nullableStringAdapter.toJson(writer, value_.questionId)
        // Both names are always written. When a value is null, the writer's serializeNulls setting
        // decides whether the pair appears as null or is dropped.
        writer.name("invalidAnswerId")
        nullableStringAdapter.toJson(writer, value_.invalidAnswerId)
        writer.endObject()
    }
}
