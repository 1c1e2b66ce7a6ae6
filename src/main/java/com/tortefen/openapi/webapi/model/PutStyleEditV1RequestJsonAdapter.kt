/*
 * Serializes PutStyleEditV1Request as a JSON object with the single required key "style". The
 * style value is decoded and encoded by the ApiViewStyleStyleIdV1Style adapter that Moshi
 * provides. fromJson ignores unknown keys, keeps the last "style" value, and throws on a null or
 * missing style. toJson writes the key and delegates the value.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PutStyleEditV1RequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PutStyleEditV1Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("style")

  /**
   * The nested adapter comes from Moshi, so the way it parses style depends on how
   * ApiViewStyleStyleIdV1Style is registered.
   */
  private val apiViewStyleStyleIdV1StyleAdapter: JsonAdapter<ApiViewStyleStyleIdV1Style> =
      moshi.adapter(ApiViewStyleStyleIdV1Style::class.java, emptySet(), "style")

  public override fun toString(): String =
      buildString(43) {
          append("GeneratedJsonAdapter(").append("PutStyleEditV1Request").append(')')
      }

  public override fun fromJson(reader: JsonReader): PutStyleEditV1Request {
    var style: ApiViewStyleStyleIdV1Style? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for style is rejected here.
            style = apiViewStyleStyleIdV1StyleAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("style", "style", reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // style is null here only when the key was absent, so the error is missingProperty.
    return PutStyleEditV1Request(
        style = style ?: throw Util.missingProperty("style", "style", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PutStyleEditV1Request?): Unit {
    // Writing a null request requires wrapping the adapter with nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("style")
    apiViewStyleStyleIdV1StyleAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
