/*
 * Converts CoreContainerMoreButtonMetadataEvents to and from a JSON object with one required key,
 * "click", handing its value to the EventLogData adapter and skipping unknown keys. Because no
 * field has a default, no mask or reflective constructor is needed.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerMoreButtonMetadataEventsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoreContainerMoreButtonMetadataEvents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("click")

  private val eventLogDataAdapter: JsonAdapter<EventLogData> =
      moshi.adapter<EventLogData>(EventLogData::class.java, emptySet(), "click")

  override fun toString(): String {
    return StringBuilder(59)
      .append("GeneratedJsonAdapter(").append("CoreContainerMoreButtonMetadataEvents").append(')')
      .toString()
  }

  override fun fromJson(reader: JsonReader): CoreContainerMoreButtonMetadataEvents {
    var click: EventLogData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws unexpectedNull, and a missing key throws missingProperty once
        // the object is closed; a repeated key keeps the last value.
        0 -> click = eventLogDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("click", "click", reader)
      }
    }
    reader.endObject()
    return CoreContainerMoreButtonMetadataEvents(
        click = click ?: throw Util.missingProperty("click", "click", reader)
    )
  }

  /**
   * A null value throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CoreContainerMoreButtonMetadataEvents?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("click")
    eventLogDataAdapter.toJson(writer, value.click)
    writer.endObject()
  }
}
