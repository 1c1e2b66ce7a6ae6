/*
 * Converts CompactEventCarouselItemMetadataEvents to and from a JSON object with the keys "view"
 * and "click". One shared EventLogData adapter decodes and encodes both values. fromJson gathers
 * both values in a single pass over the object's keys and builds the result only after the closing
 * brace, so a missing key is reported there. toJson always writes both keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompactEventCarouselItemMetadataEventsJsonAdapter(moshi: Moshi) : JsonAdapter<CompactEventCarouselItemMetadataEvents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("view", "click")
    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(EventLogData::class.java, emptySet(), "view")

    override fun toString(): String {
        // Capacity 60 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 38 for
        // the type name and 1 for ')'.
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("CompactEventCarouselItemMetadataEvents")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CompactEventCarouselItemMetadataEvents {
        var view: EventLogData? = null
        var click: EventLogData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for "view", 1 for "click") or -1
            // for any other key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    view = eventLogDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("view", "view", reader)
                }
                1 -> {
                    click = eventLogDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("click", "click", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompactEventCarouselItemMetadataEvents(
            view = view ?: throw Util.missingProperty("view", "view", reader),
            click = click ?: throw Util.missingProperty("click", "click", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CompactEventCarouselItemMetadataEvents?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view")
        eventLogDataAdapter.toJson(writer, value.view)
        writer.name("click")
        eventLogDataAdapter.toJson(writer, value.click)
        writer.endObject()
    }
}
