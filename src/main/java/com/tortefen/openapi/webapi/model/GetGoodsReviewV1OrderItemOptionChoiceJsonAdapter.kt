/*
 * Reads and writes GetGoodsReviewV1OrderItemOptionChoice as a JSON object with the string keys
 * title and value, using one String adapter for both. fromJson keeps each value in a nullable
 * local, skips unknown keys and checks at the end that both keys were present.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGoodsReviewV1OrderItemOptionChoiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetGoodsReviewV1OrderItemOptionChoice>() {

  /**
   * In the selectName switch below, index 0 is title and index 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GetGoodsReviewV1OrderItemOptionChoice").append(')') }

  override fun fromJson(reader: JsonReader): GetGoodsReviewV1OrderItemOptionChoice {
    var title: String? = null
    var `value`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          // The property name passed to unexpectedNull is value__ rather than value, so error
          // messages show that spelling next to the JSON name.
          `value` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
      }
    }
    reader.endObject()
    return GetGoodsReviewV1OrderItemOptionChoice(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = `value` ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetGoodsReviewV1OrderItemOptionChoice?) {
    // A null argument throws here; wrapping this adapter with nullSafe() handles null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    stringAdapter.toJson(writer, value_.`value`)
    writer.endObject()
  }
}
