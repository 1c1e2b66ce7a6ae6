/*
 * Converts CoreContainerTwoGridGoodsMetadata to and from a JSON object with the single key events,
 * delegating the nested value to the events adapter fetched from Moshi once at construction. It
 * sits between the metadata field of the goods object and the click data inside events, so a goods
 * read passes through three nested objects.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerTwoGridGoodsMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridGoodsMetadata>() {
    /**
     * selectName returns 0 for events and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val coreContainerTwoGridGoodsMetadataEventsAdapter:
            JsonAdapter<CoreContainerTwoGridGoodsMetadataEvents> = moshi.adapter<CoreContainerTwoGridGoodsMetadataEvents>(CoreContainerTwoGridGoodsMetadataEvents::class.java,
            emptySet(), "events")

    /**
     * Capacity 55 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CoreContainerTwoGridGoodsMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridGoodsMetadata {
        var events: CoreContainerTwoGridGoodsMetadataEvents? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for events throws immediately, naming the key; a duplicate key
                // overwrites the earlier value.
                0 -> events = coreContainerTwoGridGoodsMetadataEventsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("events", "events", reader)
            }
        }
        reader.endObject()
        // Absence is detected here, after the object is closed, through missingProperty.
        return CoreContainerTwoGridGoodsMetadata(
                events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, metadata: CoreContainerTwoGridGoodsMetadata?) {
        if (metadata == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("events")
        // Writes the nested events object inside this one; the property is non-nullable, so the
        // events adapter always receives a value.
        coreContainerTwoGridGoodsMetadataEventsAdapter.toJson(writer, metadata.events)
        writer.endObject()
    }
}
