/*
 * Reads and writes EventLogData as a JSON object with eventName and params keys, using a String
 * adapter and a Map<String, Any> adapter from Moshi. Keys are accepted in any order and unknown
 * ones are skipped. The object is built only after the closing brace.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EventLogDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventLogData>() {
  /**
   * Index 0 is eventName and 1 is params, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventName",
      "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventName")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "params")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventLogData").append(')') }

  override fun fromJson(reader: JsonReader): EventLogData {
    reader.beginObject()
    var eventName: String? = null
    var params: Map<String, Any>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, unlike a missing key,
        // which is caught after the loop.
        0 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
            "eventName", reader)
        1 -> params = mapOfStringAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so missingProperty is thrown; with
    // duplicate keys the last value wins because each read overwrites the local.
    return EventLogData(
        eventName = eventName ?: throw Util.missingProperty("eventName", "eventName",
            reader),
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, data: EventLogData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventName")
    stringAdapter.toJson(writer, data.eventName)
    writer.name("params")
    mapOfStringAnyAdapter.toJson(writer, data.params)
    writer.endObject()
  }
}
