/*
 * Converts JSON objects that have one optional "description" key into
 * GoodsReviewUpdate400V1FailStyleCreation instances, and back, for Moshi. fromJson uses a bitmask
 * to record whether the key was seen. It then builds the object with the plain constructor, or
 * with a cached reflective defaults constructor when the key was absent. toJson writes the key
 * back.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsReviewUpdate400V1FailStyleCreationJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsReviewUpdate400V1FailStyleCreation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Looked up lazily on the first input that lacks "description" and reused afterwards.
     * Concurrent first calls may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GoodsReviewUpdate400V1FailStyleCreation>? = null

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("GoodsReviewUpdate400V1FailStyleCreation").append(')')
        }

    override fun fromJson(reader: JsonReader): GoodsReviewUpdate400V1FailStyleCreation {
        var description: String? = null
        // All bits start set, which means every defaulted parameter is unset. Bit 0 is cleared
        // once "description" is read, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue drop an unrecognised key together with its whole
                    // value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means "description" was present. When it was absent the mask stays -1, and
        // the defaults constructor sees bit 0 set, so the class's default is used instead of null.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GoodsReviewUpdate400V1FailStyleCreation(
                description = description
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<GoodsReviewUpdate400V1FailStyleCreation> = this.constructorRef ?:
                GoodsReviewUpdate400V1FailStyleCreation::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate400V1FailStyleCreation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
