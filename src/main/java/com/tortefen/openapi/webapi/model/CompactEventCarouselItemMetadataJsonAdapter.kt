/*
 * Converts CompactEventCarouselItemMetadata to and from a JSON object whose single key "events" is
 * handled by the Moshi adapter for CompactEventCarouselItemMetadataEvents. fromJson scans every
 * key, keeping "events" and skipping the rest, and toJson writes that one key. A null value passed
 * to toJson throws instead of writing JSON null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompactEventCarouselItemMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<CompactEventCarouselItemMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")
    /**
     * Resolved once when this adapter is built and reused on every call.
     */
    private val compactEventCarouselItemMetadataEventsAdapter: JsonAdapter<CompactEventCarouselItemMetadataEvents> = moshi.adapter(CompactEventCarouselItemMetadataEvents::class.java,
        emptySet(), "events")

    override fun toString(): String {
        // 54 = 21 for "GeneratedJsonAdapter(" + 32 for the type name + 1 for ')'.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("CompactEventCarouselItemMetadata")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CompactEventCarouselItemMetadata {
        var events: CompactEventCarouselItemMetadataEvents? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. An absent key fails
                    // later with missingProperty, once the whole object has been read.
                    events = compactEventCarouselItemMetadataEventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompactEventCarouselItemMetadata(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CompactEventCarouselItemMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        compactEventCarouselItemMetadataEventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
