/*
 * Reads and writes CoreContainerTwoGridStyleMetadataEvents as a JSON object whose only recognised
 * key is "click". The value is delegated to an EventLogData adapter taken from Moshi. fromJson
 * scans every key, keeps the last "click" it sees and skips everything else. toJson writes that
 * one key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerTwoGridStyleMetadataEventsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridStyleMetadataEvents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("click")

    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(EventLogData::class.java, emptySet(), "click")

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CoreContainerTwoGridStyleMetadataEvents").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridStyleMetadataEvents {
        var click: EventLogData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null for click throws immediately instead of being treated as if the
                // key were missing.
                0 -> click = eventLogDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("click", "click", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Each unrecognised key is dropped together with its value, whatever that
                    // value's shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "click" key appeared, as with input {}, this throws a missing-property error
        // naming click.
        return CoreContainerTwoGridStyleMetadataEvents(
                click = click ?: throw Util.missingProperty("click", "click", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoreContainerTwoGridStyleMetadataEvents?) {
        if (value == null) {
            // Null is rejected here; nullable output requires wrapping this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click")
        eventLogDataAdapter.toJson(writer, value.click)

        writer.endObject()
    }
}
