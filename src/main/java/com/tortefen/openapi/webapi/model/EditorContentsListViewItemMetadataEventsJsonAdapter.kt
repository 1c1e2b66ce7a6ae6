/*
 * Reads and writes the item-level events object as JSON with a single required "click" key.
 * fromJson matches keys against the options table and hands the click value to the EventLogData
 * adapter obtained from Moshi. It skips unknown keys and rejects a click that is null or absent.
 * toJson always emits the click key and delegates its value to the same adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditorContentsListViewItemMetadataEventsJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditorContentsListViewItemMetadataEvents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("click")

  private val eventLogDataAdapter: JsonAdapter<EventLogData> =
      moshi.adapter(EventLogData::class.java, emptySet(), "click")

  override fun fromJson(reader: JsonReader): EditorContentsListViewItemMetadataEvents {
    var click: EventLogData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate "click" overwrites an earlier one, and an explicit JSON null fails
        // here at once rather than after the loop.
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
    // Reached only if no "click" key appeared at all, as for {} or {"other":1}.
    return EditorContentsListViewItemMetadataEvents(
        click = click ?: throw Util.missingProperty("click", "click", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditorContentsListViewItemMetadataEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("click")
    eventLogDataAdapter.toJson(writer, value_.click)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("EditorContentsListViewItemMetadataEvents")
      append(')') }
}
