/*
 * Converts SubgroupContainerMoreButtonMetadataEvents to and from a JSON object that must hold one
 * click field. Reading matches each name against a prebuilt options list, passes the click value
 * to the EventLogData adapter obtained from Moshi, and skips every other name. Writing always
 * emits the click field through that same adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `class` adapter for [SubgroupContainerMoreButtonMetadataEvents].
 */
class SubgroupContainerMoreButtonMetadataEventsJsonAdapter(moshi: Moshi) : JsonAdapter<SubgroupContainerMoreButtonMetadataEvents>() {
  /**
   * selectName returns index 0 for click and -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("click")

  private val eventLogDataAdapter: JsonAdapter<EventLogData> =
      moshi.adapter(EventLogData::class.java, emptySet(), "click")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SubgroupContainerMoreButtonMetadataEvents").append(')') }

  override fun fromJson(reader: JsonReader): SubgroupContainerMoreButtonMetadataEvents {
    var click: EventLogData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for click fails here, before the missing-property check below
        // runs.
        0 -> click = this.eventLogDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("click",
            "click", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If click is still null here, the key never appeared; for example, input {} throws a
    // missing-property error.
    return SubgroupContainerMoreButtonMetadataEvents(
        click = click ?: throw Util.missingProperty("click", "click", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubgroupContainerMoreButtonMetadataEvents?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("click")
    this.eventLogDataAdapter.toJson(writer, value.click)
    writer.endObject()
  }
}
