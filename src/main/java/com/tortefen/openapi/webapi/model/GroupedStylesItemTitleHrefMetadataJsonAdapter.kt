/*
 * Converts GroupedStylesItemTitleHrefMetadata to and from a JSON object with a single key, events.
 * That key holds a nested object handed to the GroupedStylesItemTitleHrefMetadataEvents adapter,
 * which the Moshi instance resolves when this adapter is built. Other keys are skipped on read. A
 * missing events key fails, and so does an explicit null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupedStylesItemTitleHrefMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupedStylesItemTitleHrefMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val groupedStylesItemTitleHrefMetadataEventsAdapter: JsonAdapter<GroupedStylesItemTitleHrefMetadataEvents> =
      moshi.adapter(GroupedStylesItemTitleHrefMetadataEvents::class.java, emptySet(), "events")

  /**
   * Capacity 56 is the exact length of the result: 21 characters for the prefix, 34 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GroupedStylesItemTitleHrefMetadata")
      append(')') }

  public override
      fun fromJson(reader: JsonReader): GroupedStylesItemTitleHrefMetadata {
    var events: GroupedStylesItemTitleHrefMetadataEvents? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> events = groupedStylesItemTitleHrefMetadataEventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
            "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // events is checked only after endObject, so an object with only unknown keys is fully
    // consumed before missingProperty throws.
    return GroupedStylesItemTitleHrefMetadata(
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, metadata: GroupedStylesItemTitleHrefMetadata?) {
    if (metadata == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    groupedStylesItemTitleHrefMetadataEventsAdapter.toJson(writer, metadata.events)
    writer.endObject()
  }
}
