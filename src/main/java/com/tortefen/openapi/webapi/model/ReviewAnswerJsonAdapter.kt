/*
 * Converts ReviewAnswer to and from a JSON object with the required string keys "id" and "text".
 * selectName maps "id" to 0 and "text" to 1, and any other name is skipped. Both fields go through
 * one shared String adapter. A null value throws immediately, and a missing key throws only after
 * the whole object has been read.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewAnswerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewAnswer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  /**
   * This one String adapter decodes and encodes both id and text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReviewAnswer").append(')') }

  public override fun fromJson(reader: JsonReader): ReviewAnswer {
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated "id" key overwrites the earlier value.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is checked before text, so when both keys are missing the reported error names id.
    return ReviewAnswer(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewAnswer?): Unit {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    // Fields are written in the order id, then text, whatever order they had when read.
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
