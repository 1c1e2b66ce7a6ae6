/*
 * Reads and writes GroupedStyleItemStyleMetadataEvents as a JSON object with one required click
 * entry. The nested value is handled by an EventLogData adapter from Moshi. fromJson skips unknown
 * names and throws if click is null or absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GroupedStyleItemStyleMetadataEventsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupedStyleItemStyleMetadataEvents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("click")

  private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(EventLogData::class.java,
      emptySet(), "click")

  /**
   * 57 is the exact length of "GeneratedJsonAdapter(GroupedStyleItemStyleMetadataEvents)".
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GroupedStyleItemStyleMetadataEvents").append(')')
      }

  override fun fromJson(reader: JsonReader): GroupedStyleItemStyleMetadataEvents {
    var click: EventLogData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is click, the only option. Any other name yields -1 and is skipped with its value.
      when (reader.selectName(options)) {
        0 -> click = eventLogDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("click",
            "click", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing click is detected only here, after the whole object has been consumed.
    return GroupedStyleItemStyleMetadataEvents(
        click = click ?: throw Util.missingProperty("click", "click", reader)
    )
  }

  /**
   * Throws on null instead of writing JSON null; wrap with nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: GroupedStyleItemStyleMetadataEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("click")
    eventLogDataAdapter.toJson(writer, value_.click)
    writer.endObject()
  }
}
