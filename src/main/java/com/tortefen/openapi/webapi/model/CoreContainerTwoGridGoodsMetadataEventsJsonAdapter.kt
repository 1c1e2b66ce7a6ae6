/*
 * Reads and writes CoreContainerTwoGridGoodsMetadataEvents as a JSON object whose only key, click,
 * is delegated to the Moshi adapter for EventLogData. Reading skips unknown keys and fails on a
 * null or absent click; writing rejects a null value and emits click only.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerTwoGridGoodsMetadataEventsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridGoodsMetadataEvents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("click")

    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter<EventLogData>(EventLogData::class.java,
            emptySet(), "click")

    /**
     * Capacity 61 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CoreContainerTwoGridGoodsMetadataEvents").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridGoodsMetadataEvents {
        var click: EventLogData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated click key keeps the last value read.
                0 -> click = eventLogDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("click", "click", reader)
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so an absent click throws once the whole
        // object has been read.
        return CoreContainerTwoGridGoodsMetadataEvents(
                click = click ?: throw Util.missingProperty("click", "click", reader)
        )
    }

    override fun toJson(writer: JsonWriter, events: CoreContainerTwoGridGoodsMetadataEvents?) {
        if (events == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("click")
        eventLogDataAdapter.toJson(writer, events.click)
        writer.endObject()
    }
}
