/*
 * Reads and writes GoodsReviewUpdate200V1Response as a JSON object with the single key
 * goodsReview, whose value goes through the goods review adapter obtained from Moshi. fromJson
 * ignores every other key and fails if goodsReview is null or absent; toJson writes only that key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GoodsReviewUpdate200V1ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoodsReviewUpdate200V1Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("goodsReview")

  private val goodsReviewUpdate200V1GoodsReviewAdapter:
      JsonAdapter<GoodsReviewUpdate200V1GoodsReview> =
      moshi.adapter(GoodsReviewUpdate200V1GoodsReview::class.java, emptySet(), "goodsReview")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GoodsReviewUpdate200V1Response").append(')') }

  public override fun fromJson(reader: JsonReader): GoodsReviewUpdate200V1Response {
    var goodsReview: GoodsReviewUpdate200V1GoodsReview? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here with unexpectedNull, while an absent key fails below with
        // missingProperty.
        0 -> goodsReview = goodsReviewUpdate200V1GoodsReviewAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("goodsReview", "goodsReview", reader)
        else -> {
          // Unknown keys are consumed and dropped so the reader stays in step with the object.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The property has no default, so the constructor is called directly, with no mask or
    // reflection.
    return GoodsReviewUpdate200V1Response(
        goodsReview = goodsReview ?: throw Util.missingProperty("goodsReview", "goodsReview",
            reader)
    )
  }

  /**
   * A null value throws; wrapping the adapter with nullSafe is needed to write a null.
   */
  public override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate200V1Response?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goodsReview")
    goodsReviewUpdate200V1GoodsReviewAdapter.toJson(writer, value_.goodsReview)
    writer.endObject()
  }
}
