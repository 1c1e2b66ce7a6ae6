/*
 * Reads and writes CompactEditorContentCarouselMetadataEvents as a JSON object in which "viewMore"
 * and "clickMore" are both required. Both members share one EventLogData adapter from Moshi
 * because they have the same type. fromJson skips unknown names and constructs the object only
 * after the closing brace, so either member may come first.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompactEditorContentCarouselMetadataEventsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompactEditorContentCarouselMetadataEvents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viewMore", "clickMore")

    private val eventLogDataAdapter: JsonAdapter<EventLogData> =
        moshi.adapter(EventLogData::class.java, emptySet(), "viewMore")

    public override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("CompactEditorContentCarouselMetadataEvents")
            .append(')') }

    public override fun fromJson(reader: JsonReader): CompactEditorContentCarouselMetadataEvents {
        var viewMore: EventLogData? = null
        var clickMore: EventLogData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once. A repeated name overwrites the earlier value.
                0 -> viewMore = eventLogDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("viewMore", "viewMore", reader)

                1 -> clickMore = eventLogDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clickMore", "clickMore", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent members are detected only here, after the whole object is consumed. When both are
        // missing, the error names viewMore, because it is checked first.
        return CompactEditorContentCarouselMetadataEvents(
            viewMore = viewMore ?: throw Util.missingProperty("viewMore", "viewMore", reader),
            clickMore = clickMore ?: throw Util.missingProperty("clickMore", "clickMore", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CompactEditorContentCarouselMetadataEvents?) {
        if (value == null) {
            // Null is refused. nullSafe() is needed to write it as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewMore")
        eventLogDataAdapter.toJson(writer, value.viewMore)
        writer.name("clickMore")
        eventLogDataAdapter.toJson(writer, value.clickMore)
        writer.endObject()
    }
}
