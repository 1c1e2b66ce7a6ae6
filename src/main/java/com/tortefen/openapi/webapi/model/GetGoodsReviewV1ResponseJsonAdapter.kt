/*
 * Maps the top-level response object, whose single required key goodsReview is handed to the
 * GetGoodsReviewV1GoodsReview adapter obtained from Moshi. Unknown keys are skipped, and either a
 * JSON null or a missing goodsReview throws a JsonDataException built by Moshi's Util helpers.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGoodsReviewV1ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetGoodsReviewV1Response>() {

  private val options: JsonReader.Options = JsonReader.Options.of("goodsReview")

  private val getGoodsReviewV1GoodsReviewAdapter: JsonAdapter<GetGoodsReviewV1GoodsReview> =
      moshi.adapter(GetGoodsReviewV1GoodsReview::class.java, emptySet(), "goodsReview")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetGoodsReviewV1Response").append(')') }

  override fun fromJson(reader: JsonReader): GetGoodsReviewV1Response {
    var goodsReview: GetGoodsReviewV1GoodsReview? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The whole nested review object is parsed inside this call, so any error within it
          // surfaces here with the reader's path.
          goodsReview = getGoodsReviewV1GoodsReviewAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("goodsReview", "goodsReview", reader)
        }
      }
    }
    reader.endObject()
    return GetGoodsReviewV1Response(
        goodsReview = goodsReview ?: throw Util.missingProperty("goodsReview", "goodsReview",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetGoodsReviewV1Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goodsReview")
    // No null check is needed before this call because the goodsReview property is declared
    // non-null.
    getGoodsReviewV1GoodsReviewAdapter.toJson(writer, value_.goodsReview)
    writer.endObject()
  }
}
