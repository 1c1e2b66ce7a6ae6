/*
 * Maps PutStyleEditV1400Response to and from a JSON object whose required "errors" field is itself
 * an object. The nested object is handled by the PutStyleEditV1400ResponseErrors adapter that
 * Moshi supplies. fromJson skips unknown names, and if "errors" is repeated the last value wins. A
 * null or absent "errors" throws instead of building the object.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PutStyleEditV1400ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PutStyleEditV1400Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * Nested errors are decoded by whatever adapter Moshi resolves for
   * PutStyleEditV1400ResponseErrors, which means a missing "message" inside them also fails the
   * whole parse.
   */
  private val putStyleEditV1400ResponseErrorsAdapter: JsonAdapter<PutStyleEditV1400ResponseErrors> =
      moshi.adapter(PutStyleEditV1400ResponseErrors::class.java, emptySet(), "errors")

  public override fun toString(): String =
      buildString(47) {
          append("GeneratedJsonAdapter(").append("PutStyleEditV1400Response").append(')')
      }

  public override fun fromJson(reader: JsonReader): PutStyleEditV1400Response {
    var errors: PutStyleEditV1400ResponseErrors? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null returned by the nested adapter is turned into an unexpectedNull error.
            errors = putStyleEditV1400ResponseErrorsAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("errors", "errors", reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with errors still null means the key was never present.
    return PutStyleEditV1400Response(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PutStyleEditV1400Response?): Unit {
    // A null value must go through nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("errors")
    putStyleEditV1400ResponseErrorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
