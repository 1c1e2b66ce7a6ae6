/*
 * Reads and writes CoreContainerCompactGoodsMetadataEvents as a JSON object whose single required
 * click field is handed to Moshi's EventLogData adapter. Unknown keys are skipped, a null click
 * fails immediately, and an absent click fails after the object closes.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerCompactGoodsMetadataEventsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerCompactGoodsMetadataEvents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("click")
    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(EventLogData::class.java, emptySet(), "click")

    override fun toString(): String {
        // Capacity 61 matches the output: a 21-character prefix, a 39-character class name and the
        // closing parenthesis.
        return StringBuilder(61).append("GeneratedJsonAdapter(").append("CoreContainerCompactGoodsMetadataEvents")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CoreContainerCompactGoodsMetadataEvents {
        var click: EventLogData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is click, and -1 means a name not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    click = eventLogDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("click", "click", reader)
                }
            }
        }
        reader.endObject()
        // If click appeared more than once, the last value read is used.
        return CoreContainerCompactGoodsMetadataEvents(
                click = click ?: throw Util.missingProperty("click", "click", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoreContainerCompactGoodsMetadataEvents?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click")
        // The nested object is written by the EventLogData adapter; click is non-null by type, so
        // no check is needed.
        eventLogDataAdapter.toJson(writer, value.click)
        writer.endObject()
    }
}
