/*
 * Reads and writes a JSON object whose only required key, "click", holds an EventLogData, and
 * hands that nested value to the adapter obtained from Moshi at construction. fromJson scans the
 * keys and skips unknown ones. It rejects both an explicit null and an absent click. toJson writes
 * exactly that one key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerTwoGridPostMetadataEventsJsonAdapter(moshi: Moshi) :
        JsonAdapter<CoreContainerTwoGridPostMetadataEvents>() {
    private val options: JsonReader.Options
    private val eventLogDataAdapter: JsonAdapter<EventLogData>

    init {
        options = JsonReader.Options.of("click")
        eventLogDataAdapter = moshi.adapter(EventLogData::class.java, emptySet(), "click")
    }

    override fun toString(): String {
        return StringBuilder(60).append("GeneratedJsonAdapter(")
                .append("CoreContainerTwoGridPostMetadataEvents")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridPostMetadataEvents {
        reader.beginObject()
        var click: EventLogData? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "click", its position in options, and -1 for any other key.
            // The name and value of such a key are skipped, so extra fields do not fail the parse.
            val index = reader.selectName(options)
            if (index != -1) {
                when (index) {
                    0 -> {
                        click = eventLogDataAdapter.fromJson(reader)
                        if (click == null) {
                            throw Util.unexpectedNull("click", "click", reader)
                        }
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // This is reached only when the object had no click key at all, for example {}. A null
        // value has already thrown inside the loop.
        if (click == null) {
            throw Util.missingProperty("click", "click", reader)
        }
        return CoreContainerTwoGridPostMetadataEvents(click)
    }

    override fun toJson(writer: JsonWriter, events: CoreContainerTwoGridPostMetadataEvents?) {
        if (events == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click")
        eventLogDataAdapter.toJson(writer, events.click)
        writer.endObject()
    }
}
