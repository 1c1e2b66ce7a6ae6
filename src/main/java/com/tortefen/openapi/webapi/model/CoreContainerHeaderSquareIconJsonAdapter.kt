/*
 * Converts CoreContainerHeaderSquareIcon to and from a JSON object holding a single required
 * string, imageId. Reading matches names against the prebuilt options, hands the value to the
 * shared string adapter and skips unknown names; writing always emits exactly that one field.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerHeaderSquareIconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoreContainerHeaderSquareIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageId")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CoreContainerHeaderSquareIcon")
      append(')')
  }

  override fun fromJson(reader: JsonReader): CoreContainerHeaderSquareIcon {
    var imageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for imageId fails here at once, before the rest of the object is
          // read, rather than being treated as absent.
          imageId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("imageId", "imageId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; if imageId never appeared, construction
    // fails with a missing-property error instead.
    return CoreContainerHeaderSquareIcon(
      imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CoreContainerHeaderSquareIcon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageId")
    stringAdapter.toJson(writer, value.imageId)
    writer.endObject()
  }
}
