/*
 * Moshi adapter for GoodsReviewCreateRequest, whose one goodsReview property has no default and
 * cannot be null. fromJson skips unknown keys and needs no bit mask, because the field must come
 * from the JSON. toJson writes goodsReview through the ApiViewReviewV1GoodsReview adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsReviewCreateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoodsReviewCreateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("goodsReview")

  private val apiViewReviewV1GoodsReviewAdapter: JsonAdapter<ApiViewReviewV1GoodsReview> =
      moshi.adapter(ApiViewReviewV1GoodsReview::class.java, emptySet(), "goodsReview")

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
  override fun fromJson(reader: JsonReader): GoodsReviewCreateRequest {
    // Stays null only if the key never appears, which the constructor call below turns into a
    // missing-property error.
    var goodsReview: ApiViewReviewV1GoodsReview? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected at once, naming the key, instead of being treated as
          // absent.
          goodsReview = apiViewReviewV1GoodsReviewAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("goodsReview",
              "goodsReview", reader)
        }
      }
    }
    reader.endObject()
    return GoodsReviewCreateRequest(
        goodsReview = goodsReview ?: throw Util.missingProperty("goodsReview", "goodsReview",
            reader)
    )
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
  override fun toJson(writer: JsonWriter, value_: GoodsReviewCreateRequest?) {
    // Throws for null input, so nullSafe() is needed to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goodsReview")
    apiViewReviewV1GoodsReviewAdapter.toJson(writer, value_.goodsReview)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GoodsReviewCreateRequest").append(')')
  }
}
