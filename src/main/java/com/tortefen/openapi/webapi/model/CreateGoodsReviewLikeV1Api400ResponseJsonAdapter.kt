/*
 * Reads and writes CreateGoodsReviewLikeV1Api400Response, handing the nested errors object to the
 * adapter Moshi supplies for CreateGoodsReviewLikeV1Api400ResponseErrors. fromJson accepts the
 * object only if errors is present and not null, and it skips unknown keys.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateGoodsReviewLikeV1Api400ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateGoodsReviewLikeV1Api400Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val createGoodsReviewLikeV1Api400ResponseErrorsAdapter:
      JsonAdapter<CreateGoodsReviewLikeV1Api400ResponseErrors> =
      moshi.adapter(CreateGoodsReviewLikeV1Api400ResponseErrors::class.java, emptySet(),
      "errors")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("CreateGoodsReviewLikeV1Api400Response").append(')') }

  public override fun fromJson(reader: JsonReader): CreateGoodsReviewLikeV1Api400Response {
    var errors: CreateGoodsReviewLikeV1Api400ResponseErrors? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here, while an absent key is caught after the loop by
          // missingProperty; both stop the read with an error naming errors.
          errors = createGoodsReviewLikeV1Api400ResponseErrorsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("errors", "errors", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateGoodsReviewLikeV1Api400Response(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateGoodsReviewLikeV1Api400Response?):
      Unit {
    // Null input throws, so callers needing null support must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errors")
    createGoodsReviewLikeV1Api400ResponseErrorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
