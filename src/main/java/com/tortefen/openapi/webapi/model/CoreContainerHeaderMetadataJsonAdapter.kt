/*
 * Reads and writes CoreContainerHeaderMetadata as a JSON object whose only known key, events, is
 * handed to the nested events adapter. All other keys are skipped together with their values.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerHeaderMetadataJsonAdapter(moshi: Moshi) :
        JsonAdapter<CoreContainerHeaderMetadata>() {
    /**
     * selectName returns index 0 for events and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val coreContainerHeaderMetadataEventsAdapter:
            JsonAdapter<CoreContainerHeaderMetadataEvents> =
            moshi.adapter(CoreContainerHeaderMetadataEvents::class.java, emptySet(), "events")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CoreContainerHeaderMetadata" + ")"
    }

    override fun fromJson(reader: JsonReader):
            CoreContainerHeaderMetadata? {
        reader.beginObject()
        var events: CoreContainerHeaderMetadataEvents? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for events throws immediately, while a missing events key throws
                    // missingProperty after endObject.
                    events = coreContainerHeaderMetadataEventsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("events", "events", reader)
                }
            }
        }
        reader.endObject()
        // Never returns null despite the nullable return type: it either builds the object or
        // throws.
        return CoreContainerHeaderMetadata(
                events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreContainerHeaderMetadata?) {
        // Null input throws; callers who need null output must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        coreContainerHeaderMetadataEventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
