/*
 * Reads and writes the list-level events object as JSON with one required "click" key, which it
 * parses and writes through the EventLogData adapter from Moshi. fromJson skips unknown keys. A
 * null click fails at once, and a missing click fails after the object closes. toJson always emits
 * the key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditorContentsListViewMetadataEventsJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditorContentsListViewMetadataEvents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("click")

  private val eventLogDataAdapter: JsonAdapter<EventLogData> =
      moshi.adapter(EventLogData::class.java, emptySet(), "click")

  override fun fromJson(reader: JsonReader): EditorContentsListViewMetadataEvents {
    var click: EventLogData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "click" repeats, the last value read wins.
        0 -> click = eventLogDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("click", "click", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"x":1} the loop skips x and click stays null, so missingProperty is thrown.
    return EditorContentsListViewMetadataEvents(
        click = click ?: throw Util.missingProperty("click", "click", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditorContentsListViewMetadataEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("click")
    eventLogDataAdapter.toJson(writer, value_.click)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("EditorContentsListViewMetadataEvents")
      append(')') }
}
