/*
 * Converts CompactStyleCarouselItemMetadata to and from a JSON object whose only recognized key is
 * events. That key's object is passed to the adapter Moshi supplies for
 * CompactStyleCarouselItemMetadataEvents. Other keys are skipped when reading and are never
 * written.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompactStyleCarouselItemMetadataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CompactStyleCarouselItemMetadata>() {

    /**
     * With a single name, selectName yields 0 for events and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val compactStyleCarouselItemMetadataEventsAdapter: JsonAdapter<CompactStyleCarouselItemMetadataEvents> =
            moshi.adapter(CompactStyleCarouselItemMetadataEvents::class.java, emptySet(), "events")

    override fun toString(): String {
        val sb = 54
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("CompactStyleCarouselItemMetadata")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CompactStyleCarouselItemMetadata {
        reader.beginObject()
        var events: CompactStyleCarouselItemMetadataEvents? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes the unknown name first, then skips its whole value, for example a
                    // nested object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    events = compactStyleCarouselItemMetadataEventsAdapter.fromJson(reader)
                    // An input of {"events":null} fails here; an input of {} fails later as a
                    // missing property.
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (events == null) {
            throw Util.missingProperty("events", "events", reader)
        }
        return CompactStyleCarouselItemMetadata(events)
    }

    override fun toJson(writer: JsonWriter, value: CompactStyleCarouselItemMetadata?) {
        // Null is refused; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        compactStyleCarouselItemMetadataEventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
