/*
 * Converts JSON objects with one optional "questionId" key into
 * GoodsReviewUpdate400V1NotFoundQuestion, and back, for Moshi. fromJson clears bit 0 of a mask
 * when it reads the key. At the end it chooses between the direct constructor and a reflectively
 * found defaults constructor kept in constructorRef. toJson writes the key back.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsReviewUpdate400V1NotFoundQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsReviewUpdate400V1NotFoundQuestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("questionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "questionId")

    @Volatile
    private var constructorRef: Constructor<GoodsReviewUpdate400V1NotFoundQuestion>? = null

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("GoodsReviewUpdate400V1NotFoundQuestion").append(')')
        }

    override fun fromJson(reader: JsonReader): GoodsReviewUpdate400V1NotFoundQuestion {
        var questionId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here still counts as present, so questionId becomes null
                    // directly rather than through its default, which is also null.
                    questionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue discard an unrecognised key together with its whole
                    // value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when questionId was read. An object without it, such as {},
        // keeps -1 and goes through the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GoodsReviewUpdate400V1NotFoundQuestion(
                questionId = questionId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<GoodsReviewUpdate400V1NotFoundQuestion> =
                    this.constructorRef ?: GoodsReviewUpdate400V1NotFoundQuestion::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                questionId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate400V1NotFoundQuestion?) {
        // Null reaches this point only when the adapter is not wrapped by nullSafe(), and it is
        // rejected before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionId")
        nullableStringAdapter.toJson(writer, value_.questionId)
        writer.endObject()
    }
}
