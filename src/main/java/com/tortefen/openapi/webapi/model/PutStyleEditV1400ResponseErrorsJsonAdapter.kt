/*
 * Converts PutStyleEditV1400ResponseErrors to and from a JSON object with one required string,
 * "message". fromJson scans every name, keeps the last "message" value seen and discards all other
 * pairs. A JSON null and a missing key each raise their own Moshi error through Util. toJson
 * rejects a null value and then writes the single field.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PutStyleEditV1400ResponseErrorsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PutStyleEditV1400ResponseErrors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String =
      buildString(53) {
          append("GeneratedJsonAdapter(").append("PutStyleEditV1400ResponseErrors").append(')')
      }

  public override fun fromJson(reader: JsonReader): PutStyleEditV1400ResponseErrors {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null fails here with unexpectedNull, which is a different error from the
            // missing-key case below.
            message = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("message", "message", reader)
        }
        else -> {
          // Both the name and its value must be skipped so that the next selectName reads a name
          // again.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PutStyleEditV1400ResponseErrors(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PutStyleEditV1400ResponseErrors?): Unit {
    // Nullable callers must wrap this adapter with nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
