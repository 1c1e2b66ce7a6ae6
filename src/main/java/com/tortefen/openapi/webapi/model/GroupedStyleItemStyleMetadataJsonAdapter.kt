/*
 * Converts GroupedStyleItemStyleMetadata to and from a JSON object holding one required events
 * object. Parsing of that inner object is handed to an adapter that Moshi supplies for
 * GroupedStyleItemStyleMetadataEvents. Unknown names are skipped, and a null or absent events
 * value throws.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GroupedStyleItemStyleMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupedStyleItemStyleMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  /**
   * Requested once at construction and reused for every events value read or written.
   */
  private val groupedStyleItemStyleMetadataEventsAdapter:
      JsonAdapter<GroupedStyleItemStyleMetadataEvents> =
      moshi.adapter(GroupedStyleItemStyleMetadataEvents::class.java, emptySet(), "events")

  /**
   * 51 is the exact length of "GeneratedJsonAdapter(GroupedStyleItemStyleMetadata)".
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GroupedStyleItemStyleMetadata").append(')')
      }

  override fun fromJson(reader: JsonReader): GroupedStyleItemStyleMetadata {
    var events: GroupedStyleItemStyleMetadataEvents? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once, and with duplicate events keys the last value wins.
        0 -> events = groupedStyleItemStyleMetadataEventsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("events", "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing events throws only after the object has been closed.
    return GroupedStyleItemStyleMetadata(
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  /**
   * Throws on null instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GroupedStyleItemStyleMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    groupedStyleItemStyleMetadataEventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
