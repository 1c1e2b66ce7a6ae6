/*
 * Converts GetStyleDetailV1Response to and from a JSON object holding one required style member,
 * handing the nested value to the Moshi adapter for GetStyleDetailV1ResponseStyle. fromJson
 * matches names against a one-entry options table, skips any other member, and builds the response
 * after endObject. toJson writes the single member and throws on a null value unless the adapter
 * is wrapped with nullSafe.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetStyleDetailV1ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleDetailV1Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("style")

  private val getStyleDetailV1ResponseStyleAdapter: JsonAdapter<GetStyleDetailV1ResponseStyle> =
      moshi.adapter(GetStyleDetailV1ResponseStyle::class.java, emptySet(), "style")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetStyleDetailV1Response").append(')')
  }

  override fun fromJson(reader: JsonReader): GetStyleDetailV1Response {
    var style: GetStyleDetailV1ResponseStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> style = getStyleDetailV1ResponseStyleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("style", "style", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no style member was seen, style is still null here and missingProperty is thrown; a
    // repeated style member keeps the last value read.
    return GetStyleDetailV1Response(
        style = style ?: throw Util.missingProperty("style", "style", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStyleDetailV1Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    getStyleDetailV1ResponseStyleAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
