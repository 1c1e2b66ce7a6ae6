/*
 * Reads and writes a GetReviewableOptions200V1OrderItemOptionChoice as a JSON object with two
 * required string keys, title and value. One String adapter from Moshi handles both keys. Keys may
 * arrive in any order and unknown keys are skipped. A key that is absent or set to JSON null
 * throws instead of producing an object.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GetReviewableOptions200V1OrderItemOptionChoiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReviewableOptions200V1OrderItemOptionChoice>() {
  /**
   * Index 0 maps to title and index 1 to value in fromJson's when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The capacity of 68 is 21 for the prefix, 46 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("GetReviewableOptions200V1OrderItemOptionChoice").append(')') }

  public override fun fromJson(reader: JsonReader): GetReviewableOptions200V1OrderItemOptionChoice {
    reader.beginObject()
    var title: String? = null
    var value_: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // An empty string is accepted; only JSON null is rejected.
             title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                 reader)
        }
        1 -> {
             value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                 reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked after endObject, so an object with only one of the keys fails here.
    return GetReviewableOptions200V1OrderItemOptionChoice(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value:
      GetReviewableOptions200V1OrderItemOptionChoice?) {
    // A null argument throws rather than emitting JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
