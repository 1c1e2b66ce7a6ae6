/*
 * Reads and writes CoreContainerCompactGoodsMetadata as a JSON object with one required events
 * field, whose content goes to the events adapter, which in turn reads click. It sits between the
 * goods adapter's metadata field and that events adapter, so a failure inside click surfaces
 * through all three fromJson calls.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerCompactGoodsMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerCompactGoodsMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")
    private val coreContainerCompactGoodsMetadataEventsAdapter: JsonAdapter<CoreContainerCompactGoodsMetadataEvents> = moshi.adapter(CoreContainerCompactGoodsMetadataEvents::class.java, emptySet(), "events")

    override fun toString(): String {
        // Capacity 55 is 21 prefix characters, 33 for the class name and one for the parenthesis.
        return StringBuilder(55).append("GeneratedJsonAdapter(").append("CoreContainerCompactGoodsMetadata").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): CoreContainerCompactGoodsMetadata {
        var events: CoreContainerCompactGoodsMetadataEvents? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown name needs its value skipped too, or the reader would stop on a
                    // value where the next name is expected.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for events throws right away; missingProperty below covers
                    // an absent key.
                    events = coreContainerCompactGoodsMetadataEventsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("events", "events", reader)
                }
            }
        }
        reader.endObject()
        return CoreContainerCompactGoodsMetadata(
                events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoreContainerCompactGoodsMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        coreContainerCompactGoodsMetadataEventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
