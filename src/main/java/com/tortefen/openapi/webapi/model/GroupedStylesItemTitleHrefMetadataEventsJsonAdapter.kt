/*
 * Converts GroupedStylesItemTitleHrefMetadataEvents to and from a JSON object with the two keys
 * clickTitle and clickMore. Both values are handed to one EventLogData adapter, which the Moshi
 * instance supplies when this adapter is built. fromJson accepts the keys in any order and skips
 * unknown keys. It builds the object only after the closing brace. toJson writes both keys in a
 * fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupedStylesItemTitleHrefMetadataEventsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupedStylesItemTitleHrefMetadataEvents>() {
  /**
   * A name's position in this list is the index that selectName returns, so the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clickTitle", "clickMore")

  private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(
      EventLogData::class.java, emptySet(), "clickTitle")

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("GroupedStylesItemTitleHrefMetadataEvents").append(')') }

  public override fun fromJson(reader: JsonReader): GroupedStylesItemTitleHrefMetadataEvents {
    var clickTitle: EventLogData? = null
    var clickMore: EventLogData? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, and a JSON null for either key throws at once.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clickTitle = eventLogDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickTitle",
            "clickTitle", reader)
        1 -> clickMore = eventLogDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickMore",
            "clickMore", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required: if one never appeared, missingProperty throws even though the object
    // itself was read to its end.
    return GroupedStylesItemTitleHrefMetadataEvents(
        clickTitle = clickTitle ?: throw Util.missingProperty("clickTitle", "clickTitle", reader),
        clickMore = clickMore ?: throw Util.missingProperty("clickMore", "clickMore", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GroupedStylesItemTitleHrefMetadataEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clickTitle")
    eventLogDataAdapter.toJson(writer, value_.clickTitle)
    writer.name("clickMore")
    eventLogDataAdapter.toJson(writer, value_.clickMore)
    writer.endObject()
  }
}
