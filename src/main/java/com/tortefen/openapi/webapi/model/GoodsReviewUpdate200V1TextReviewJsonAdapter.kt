/*
 * Converts GoodsReviewUpdate200V1TextReview to and from a JSON object with one required string,
 * "description", using Moshi. fromJson walks the object's names against the options table, skips
 * unknown names, and builds the model only after the object is closed; toJson writes the one
 * property back.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsReviewUpdate200V1TextReviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoodsReviewUpdate200V1TextReview>() {
    /**
     * Index 0 is "description"; selectName returns -1 for any name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "description"
    )

    override fun toString(): String {
        // Capacity 54 is the exact length of the resulting text.
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("GoodsReviewUpdate200V1TextReview")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GoodsReviewUpdate200V1TextReview {
        var mutable0: String? = null
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once; if the key appears twice, the later
                    // value wins.
                    mutable0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader
                    )
                }
            }
        }
        reader.endObject()


        // A missing key is reported only here, after the whole object has been read.
        return GoodsReviewUpdate200V1TextReview(
            description = mutable0 ?: throw Util.missingProperty(
                "description", "description", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate200V1TextReview?) {
        // Null is rejected; the message tells callers to wrap the adapter in nullSafe() instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()


        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }
}
