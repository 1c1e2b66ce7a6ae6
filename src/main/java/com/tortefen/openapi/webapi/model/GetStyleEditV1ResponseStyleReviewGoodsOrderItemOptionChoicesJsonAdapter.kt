/*
 * Converts one option choice between a JSON object with string fields title and value and the
 * model class, in both directions. fromJson gathers each recognised field into a local, skips any
 * other key, and builds the object only after the closing brace, so both fields must be present
 * and non-null; toJson writes them back in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoicesJsonAdapter(moshi: Moshi) :
      JsonAdapter<GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices>() {
  /**
   * Indices here drive the when branches in fromJson: title is 0 and value is 1, so reordering
   * this list changes which local each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String =
      StringBuilder(82).append("GeneratedJsonAdapter(").append("GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices").append(')').toString()

  override fun fromJson(reader: JsonReader): GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices {
    reader.beginObject()
    var title: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; an explicit null is rejected at once, while
        // a missing key is only detected after the loop.
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices(
        title = title ?: throw missingProperty("title", "title", reader),
        value = value ?: throw missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
