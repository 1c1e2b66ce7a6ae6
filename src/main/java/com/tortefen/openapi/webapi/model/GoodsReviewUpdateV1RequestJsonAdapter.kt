/*
 * Reads and writes a GoodsReviewUpdateV1Request as a JSON object with the single key goodsReview,
 * passing the nested value to a delegate adapter obtained from Moshi at construction. fromJson
 * scans the object's names, skips unknown ones, and builds the request only after endObject, so a
 * missing key fails only once the whole object has been consumed.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsReviewUpdateV1RequestJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsReviewUpdateV1Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("goodsReview")

    private val apiViewReviewReviewIdV1GoodsReviewAdapter: JsonAdapter<ApiViewReviewReviewIdV1GoodsReview> =
        moshi.adapter(ApiViewReviewReviewIdV1GoodsReview::class.java, emptySet(), "goodsReview")

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GoodsReviewUpdateV1Request {
        var goodsReview: ApiViewReviewReviewIdV1GoodsReview? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name; a repeated
            // goodsReview key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is caught below
                    // by missingProperty.
                    goodsReview = apiViewReviewReviewIdV1GoodsReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsReview", "goodsReview", reader)
                }
            }
        }
        reader.endObject()
        return GoodsReviewUpdateV1Request(
            goodsReview = goodsReview ?: throw Util.missingProperty("goodsReview", "goodsReview", reader)
        )
    }

    /**
     * Null is refused rather than written; callers needing nullable output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdateV1Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsReview")
        apiViewReviewReviewIdV1GoodsReviewAdapter.toJson(writer, value_.goodsReview)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GoodsReviewUpdateV1Request").append(')')
    }
}
