/*
 * Converts CompactEditorContentCarouselItemMetadata to and from a JSON object with one required
 * "events" member, and passes that member's body to the adapter Moshi supplies for its events
 * type. fromJson accepts members in any order, skips unknown names and builds the object only
 * after the closing brace, while toJson writes exactly one "events" member.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompactEditorContentCarouselItemMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompactEditorContentCarouselItemMetadata>() {
    /**
     * selectName returns index 0 for "events" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val compactEditorContentCarouselItemMetadataEventsAdapter:
            JsonAdapter<CompactEditorContentCarouselItemMetadataEvents> =
        moshi.adapter(CompactEditorContentCarouselItemMetadataEvents::class.java, emptySet(),
            "events")

    public override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("CompactEditorContentCarouselItemMetadata")
            .append(')')
    }

    public override fun fromJson(reader: JsonReader): CompactEditorContentCarouselItemMetadata {
        var events: CompactEditorContentCarouselItemMetadataEvents? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a missing member fails later at
                // construction. A repeated "events" keeps the last value.
                0 -> events = compactEditorContentCarouselItemMetadataEventsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested value, so unknown objects or arrays are
                    // passed over unparsed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompactEditorContentCarouselItemMetadata(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CompactEditorContentCarouselItemMetadata?) {
        if (value == null) {
            // Null is refused rather than written. Wrapping the adapter with nullSafe() makes null
            // come out as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        compactEditorContentCarouselItemMetadataEventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
