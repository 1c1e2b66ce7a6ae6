/*
 * Reads and writes SubgroupContainerGroupThreeGridCardMetadataEvents as a JSON object whose single
 * key, click, holds an EventLogData handled by Moshi's adapter for that type. Reading ignores
 * unknown keys and fails if click is null or absent. Writing emits click on every call.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubgroupContainerGroupThreeGridCardMetadataEventsJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubgroupContainerGroupThreeGridCardMetadataEvents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("click")

  private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(EventLogData::class.java,
      emptySet(), "click")

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("SubgroupContainerGroupThreeGridCardMetadataEvents").append(')')
  }

  override fun fromJson(reader: JsonReader):
      SubgroupContainerGroupThreeGridCardMetadataEvents {
    // This stays null until click is read, so the check after the loop can detect a missing key.
    var click: EventLogData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          click = eventLogDataAdapter.fromJson(reader)
          // An explicit JSON null for click fails here, before the rest of the object is read.
          if (click == null) {
            throw Util.unexpectedNull("click", "click", reader)
          }
        }
      }
    }
    reader.endObject()
    if (click == null) {
      throw Util.missingProperty("click", "click", reader)
    }
    return SubgroupContainerGroupThreeGridCardMetadataEvents(
      click = click
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SubgroupContainerGroupThreeGridCardMetadataEvents?) {
    // Null values are refused; wrap this adapter with nullSafe to write an optional value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("click")
    eventLogDataAdapter.toJson(writer, value.click)
    writer.endObject()
  }
}
