/*
 * Converts the top-level create response to and from GoodsReviewCreate201Response, whose only key
 * is the required "goodsReview" object. The nested object is read and written by the adapter Moshi
 * supplies for GoodsReviewCreate201ResponseGoodsReview. Other top-level keys are skipped.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsReviewCreate201ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsReviewCreate201Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("goodsReview")

    /**
     * This adapter is looked up once at construction and reused for every call.
     */
    private val goodsReviewAdapter = moshi.adapter<GoodsReviewCreate201ResponseGoodsReview>(GoodsReviewCreate201ResponseGoodsReview::class.java, emptySet(), "goodsReview")

    override fun toString(): String = "GeneratedJsonAdapter(${"GoodsReviewCreate201Response"})"

    override fun fromJson(reader: JsonReader): GoodsReviewCreate201Response {
        var goodsReview: GoodsReviewCreate201ResponseGoodsReview? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for goodsReview is rejected, so the response never holds a null
                // review.
                0 -> goodsReview = goodsReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsReview", "goodsReview", reader)
                -1 -> {
                    // Unknown keys are skipped name first, then value, so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} leaves goodsReview null and throws missingProperty here.
        return GoodsReviewCreate201Response(goodsReview = goodsReview ?: throw Util.missingProperty("goodsReview", "goodsReview", reader))
    }

    override fun toJson(writer: JsonWriter, value: GoodsReviewCreate201Response?): Unit {
        if (value == null) {
            // A null response cannot be written unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsReview")
        goodsReviewAdapter.toJson(writer, value.goodsReview)
        writer.endObject()
    }
}
