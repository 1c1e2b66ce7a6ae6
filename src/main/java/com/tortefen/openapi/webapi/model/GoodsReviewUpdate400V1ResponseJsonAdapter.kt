/*
 * Converts JSON objects that carry a required "errors" object into GoodsReviewUpdate400V1Response,
 * and back, handing the nested object to the Moshi adapter for GoodsReviewUpdate400V1Errors. There
 * are no defaulted parameters, so there is no mask and no reflective constructor. fromJson calls
 * the constructor directly after checking that errors was supplied.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsReviewUpdate400V1ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsReviewUpdate400V1Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * Obtained once from the Moshi instance when this adapter is built, and reused for every read
     * and write of the nested errors object.
     */
    private val goodsReviewUpdate400V1ErrorsAdapter: JsonAdapter<GoodsReviewUpdate400V1Errors> =
            moshi.adapter(GoodsReviewUpdate400V1Errors::class.java, emptySet(), "errors")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("GoodsReviewUpdate400V1Response").append(')')
        }

    override fun fromJson(reader: JsonReader): GoodsReviewUpdate400V1Response {
        var errors: GoodsReviewUpdate400V1Errors? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "errors": null fails here at once. If the key appears twice, the
                    // later object replaces the earlier one.
                    errors = goodsReviewUpdate400V1ErrorsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("errors", "errors", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, errors is still null and missingProperty reports it. Input
        // such as {}, or input with only unknown keys, ends here.
        return GoodsReviewUpdate400V1Response(
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate400V1Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        goodsReviewUpdate400V1ErrorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
